package valnorel;

/**
 * The base URL is fixed at construction; there is no setter. The system property
 * valnorel.container.server, when set, replaces the default.
 */
class ServerUrlProvider
{
  private String baseUrl = System.getProperty("valnorel.container.server", "https://www.googletagmanager.com");

  public final String getBaseUrl()
  {
    return this.baseUrl;
  }
}
