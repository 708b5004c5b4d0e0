/*
 * Handles the result of a network container fetch for one ContainerHolder. A non-null config is
 * applied; with null, the holder's default profile is used, or a server error is reported if there
 * is none. The callback then stamps the refresh time, saves the profile unless a saved load is
 * running, schedules the next refresh and signals a NETWORK load. Errors schedule a one-hour retry
 * and report a mapped error type.
 */
package valnorel;

class NetworkContainerCallback implements Callback<ProfileConfig> {
	Clock clock;
	ContainerHolder container;
	@Override
	public final void onResult(ProfileConfig config){
		ProfileConfig containerConfig;
		synchronized(this.container) {
			if (config != null) {
				containerConfig = config;
				ContainerHolder.applyConfig(this.container,config);
			} else {
				if(this.container.defaultProfile == null){ 
					// Returns before the refresh time is stamped or onLoaded is called; the retry
					// comes from onError's one-hour schedule.
					onError(ContainerCallbackError.SERVER_ERROR);
					return;
				}
				containerConfig = this.container.defaultProfile;
			}
			this.container.refreshTime = this.clock.currentTimeMillis();
			GtmLog.verbose("setting refresh time to current time: " + this.container.refreshTime);
			// While a saved load is running, the profile is left alone; the time and schedule
			// still update.
			if (! this.container.isSavedLoadRunning()) {
				this.container.saveProfile(containerConfig);
			}
			// next refresh in 12 hours
			this.container.scheduleRefresh(43200000L);
		}
		// Called after the holder's monitor is released, so loaded listeners run without holding
		// it.
		ContainerHolder.onLoaded(this.container, ContainerSource.NETWORK);
	}
	@Override
	public final void onFinished() {
		this.container.notifyFinished();
	}
	@Override
	public final void onError(ContainerCallbackError exceptionError) {
		// retry in one hour
		this.container.scheduleRefresh(3600000L);
		ContainerErrorType reason = null;
		 switch(exceptionError){
			case NOT_AVAILABLE:
				reason = ContainerErrorType.NO_NETWORK;
				break;
			case IO_ERROR:
				reason =  ContainerErrorType.NETWORK_ERROR;
				break;
			case SERVER_ERROR:
				reason = ContainerErrorType.SERVER_ERROR ;
				break;
			default:
				reason = ContainerErrorType.UNKNOWN_ERROR ;
				break;
		}
		
		this.container.reportError(ContainerSource.NETWORK, reason);
		
	}

}
