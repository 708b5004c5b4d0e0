package valnorel;

/**
 * Holds no state or methods; the private constructor below prevents instances.
 */
public final class ProtoUtil {
  private ProtoUtil() {}
}
