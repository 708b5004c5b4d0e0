package valnorel;

/**
 * The shared UTF-8 and hashing helpers of Internal under the name CacheControl and CacheMetadata use.
 */
public final class ProtoUtil extends Internal {
  private ProtoUtil() {}
}
