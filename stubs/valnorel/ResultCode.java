// Stand-in for the native SIP/media engine library's ResultCode enum (result of a feature request).
package valnorel;

public enum ResultCode {
    SUCCESS
}
