/*
 * Abstract holder for one door's settings. The fields are protected so subclasses can read and
 * write them directly. The accessors are final, so subclasses cannot change how they behave.
 */
package valnorel;

public abstract class DoorEntity {
    /**
     * -1 means the door has no id yet. resetDoorId returns the field to this value, and DoorRecord
     * writes a NULL id in that case.
     */
    protected int doorId = -1;
    protected boolean enabled;
    protected String mode;
    protected String videoStream;
    protected String username;
    protected String password;
    protected String sipId;
    
    public final int getDoorId() {
    	return doorId;
    }
    
    /**
     * Makes the next toContentValues call store a NULL id instead of the current number.
     */
    public final void resetDoorId() {
    	doorId = -1;
    }

    public final boolean isEnabled() {
    	return enabled;
    }
    
    public final void setEnabled(boolean doorEnabled) {
    	enabled = doorEnabled;
    }
    
    public final String getMode() {
    	return mode;
    }
    
    public final void setMode(String doorMode) {
    	mode = doorMode;
    }
    
    public final String getVideoStream() {
    	return videoStream;
    }
    
    public final void setVideoStream(String doorVideoStream) {
    	videoStream = doorVideoStream;
    }
    
    public final String getUsername() {
    	return username;
    }
    
    public final void setUsername(String doorUsername) {
    	username = doorUsername;
    }
    
    public final String getPassword() {
    	return password;
    }
    
    public final void setPassword(String doorPassword) {
    	password = doorPassword;
    }
    
    public final String getSipId() {
    	return sipId;
    }
    
    public final void setSipId(String doorSipId) {
    	sipId = doorSipId;
    }
}
