/*
 * Handles the result of loading a saved container. If the holder still holds its default, the
 * saved data is applied, the refresh time is set to the saved timestamp, and a refresh is
 * scheduled 12 hours after that time. A SAVED load is signaled either way. Errors report a mapped
 * type and, for a default holder, request an immediate refresh.
 */
package valnorel;

class SavedContainerCallback implements Callback<ContainerResource>{

	Clock clock;
	ContainerHolder container;
	@Override
	public final void onResult(ContainerResource resource){
		if (this.container.isDefault()) {
			ContainerHolder.applyConfig(this.container, resource.getData());
			GtmLog.verbose("setting refresh time to saved time: " + resource.getTimeStamp());
				this.container.refreshTime = resource.getTimeStamp();
				// refresh 12 hours after the saved time, clamped to [0, 12h]
				this.container.scheduleRefresh(Math.max(0L, Math.min(43200000L, this.container.refreshTime
						+ 43200000L - this.clock.currentTimeMillis())));
		}
		ContainerHolder.onLoaded(this.container, ContainerSource.SAVED);
	}
	@Override
	public final void onFinished() {
		this.container.notifyFinished();
	}
	@Override
	public final void onError(ContainerCallbackError exceptionError) {
		ContainerErrorType errorType = null;
		switch (exceptionError) {
			case NOT_AVAILABLE:
				errorType = ContainerErrorType.NO_SAVED_CONTAINER ;
				break;
			case IO_ERROR:
				errorType = ContainerErrorType.IO_ERROR ;
				break;
			case SERVER_ERROR:
				errorType =  ContainerErrorType.SERVER_ERROR ;
				break;
			default:
				errorType =  ContainerErrorType.UNKNOWN_ERROR ;
				break;
		}
		this.container.reportError(ContainerSource.SAVED, errorType);
		if (this.container.isDefault()) {
			this.container.scheduleRefresh(0L);
		}
	
	}

}
