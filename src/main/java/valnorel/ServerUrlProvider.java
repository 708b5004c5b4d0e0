package valnorel;

/**
 * The base URL is fixed at construction; there is no setter.
 */
class ServerUrlProvider
{
  private String baseUrl = "https://www.googletagmanager.com";

  public final String getBaseUrl()
  {
    return this.baseUrl;
  }
}
