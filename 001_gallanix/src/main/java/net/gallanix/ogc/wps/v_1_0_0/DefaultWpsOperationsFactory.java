/*
 * Assembles a ready WpsOperations object from shared configuration. Service identification,
 * provider, default locale and process registry are given once at construction; a UrlProvider
 * resolves the URL for the named servlet on each call. The three services built by
 * createWpsOperations share the same registry instance, so a process registered later is visible
 * to all of them. The default locale is used for capabilities and process descriptions, and it is
 * the only language listed as supported.
 */
package net.gallanix.ogc.wps.v_1_0_0;

import java.util.Collections;
import java.util.Locale;

import net.gallanix.commons.servlet.util.UrlProvider;
import net.opengis.ows.v_1_1_0.ServiceIdentification;
import net.opengis.ows.v_1_1_0.ServiceProvider;

public class DefaultWpsOperationsFactory {
  private final ServiceIdentification serviceIdentification;

  private final ServiceProvider serviceProvider;

  /**
   * Starts as English, but the only constructor always overwrites it, so a null defaultLocale
   * passed in stays null.
   */
  private Locale defaultLanguage = Locale.ENGLISH;

  private final WpsProcessRegistry wpsProcessRegistry;

  private final String servletName;

  public DefaultWpsOperationsFactory(
      final ServiceIdentification serviceIdentification,
      final ServiceProvider serviceProvider,
      final Locale defaultLocale,
      final WpsProcessRegistry processRegistry,
      final String servletName) {
    this.serviceIdentification = serviceIdentification;
    this.serviceProvider = serviceProvider;
    this.defaultLanguage = defaultLocale;
    this.wpsProcessRegistry = processRegistry;
    this.servletName = servletName;
  }

  public ServiceIdentification getServiceIdentification() {
    return serviceIdentification;
  }

  public ServiceProvider getServiceProvider() {
    return serviceProvider;
  }

  public Locale getDefaultLanguage() {
    return defaultLanguage;
  }

  public WpsProcessRegistry getWpsProcessRegistry() {
    return wpsProcessRegistry;
  }

  /**
   * The URL is resolved twice with the same servlet name, once for the operations metadata and
   * once for the Execute service.
   */
  public WpsOperations createWpsOperations(final UrlProvider urlProvider) {
    final DefaultGetCapabilitiesService getCapabilitiesService = new DefaultGetCapabilitiesService();
    getCapabilitiesService.setWpsProcessRegistry(getWpsProcessRegistry());
    getCapabilitiesService.setDefaultLanguage(getDefaultLanguage());
    // The supported languages are exactly the default one, for example [en] for English.
    getCapabilitiesService.setSupportedLanguages(Collections.singletonList(getDefaultLanguage()));
    getCapabilitiesService.setOperationsMetadata(new DefaultOperationsMetadataFactory(urlProvider
        .getUrl(servletName)).createOperationsMetadata());
    getCapabilitiesService.setServiceIdentification(getServiceIdentification());
    getCapabilitiesService.setServiceProvider(getServiceProvider());

    final DefaultDescribeProcessService describeProcessService = new DefaultDescribeProcessService();
    describeProcessService.setWpsProcessRegistry(getWpsProcessRegistry());
    describeProcessService.setDefaultLanguage(getDefaultLanguage());

    // The Execute service gets no language setting; it always passes English to the process.
    final DefaultExecuteService executeService = new DefaultExecuteService(urlProvider
        .getUrl(servletName));
    executeService.setWpsProcessRegistry(getWpsProcessRegistry());

    final DefaultWpsOperations wpsOperations = new DefaultWpsOperations();
    wpsOperations.setGetCapabilitiesService(getCapabilitiesService);
    wpsOperations.setDescribeProcessService(describeProcessService);
    wpsOperations.setExecuteService(executeService);
    return wpsOperations;
  }
}
