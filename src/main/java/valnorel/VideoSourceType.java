/*
 * Names the single kind of origin a video source's frames can have.
 */
package valnorel;

/**
 * Where a VideoSource's frames come from.
 */
public enum VideoSourceType {
	SOURCE_CAMERA
}
