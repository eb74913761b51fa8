/*
 * Builds the WPS 1.0.0 GetCapabilities document from configured parts. Service identification,
 * service provider and operations metadata are used as set; the process offerings are rebuilt on
 * each call from the registry; the language sections come from the default and supported locales.
 * The request itself is not read, so every call gives the same content until a setter changes the
 * configuration. Both locale settings start as English, and the registry must be set before
 * execute.
 */
package net.gallanix.ogc.wps.v_1_0_0;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.opengis.ows.v_1_1_0.MetadataType;
import net.opengis.ows.v_1_1_0.OperationsMetadata;
import net.opengis.ows.v_1_1_0.ServiceIdentification;
import net.opengis.ows.v_1_1_0.ServiceProvider;
import net.opengis.wps.v_1_0_0.GetCapabilities;
import net.opengis.wps.v_1_0_0.Languages;
import net.opengis.wps.v_1_0_0.LanguagesType;
import net.opengis.wps.v_1_0_0.ProcessBriefType;
import net.opengis.wps.v_1_0_0.ProcessDescriptionType;
import net.opengis.wps.v_1_0_0.ProcessOfferings;
import net.opengis.wps.v_1_0_0.WPSCapabilitiesType;

public class DefaultGetCapabilitiesService implements GetCapabilitiesService {

  private WpsProcessRegistry wpsProcessRegistry;

  private ServiceIdentification serviceIdentification;

  private ServiceProvider serviceProvider;

  public WpsProcessRegistry getWpsProcessRegistry() {
    return wpsProcessRegistry;
  }

  public void setWpsProcessRegistry(final WpsProcessRegistry wpsProcessRegistry) {
    this.wpsProcessRegistry = wpsProcessRegistry;
  }

  public ServiceIdentification getServiceIdentification() {
    return serviceIdentification;
  }

  public void setServiceIdentification(final ServiceIdentification serviceIdentification) {
    this.serviceIdentification = serviceIdentification;
  }

  public ServiceProvider getServiceProvider() {
    return serviceProvider;
  }

  public void setServiceProvider(final ServiceProvider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Used both for the document's lang attribute and for the Default entry of the Languages
   * section; null leaves both out.
   */
  private Locale defaultLanguage = Locale.ENGLISH;

  public Locale getDefaultLanguage() {
    return defaultLanguage;
  }

  public void setDefaultLanguage(final Locale defaultLanguage) {
    this.defaultLanguage = defaultLanguage;
  }

  /**
   * Each locale is written with Locale.toString, so Locale.ENGLISH becomes en and Locale.UK
   * becomes en_GB; null leaves out the Supported entry.
   */
  private Collection<Locale> supportedLanguages = Collections.singletonList(Locale.ENGLISH);

  public Collection<Locale> getSupportedLanguages() {
    return supportedLanguages;
  }

  public void setSupportedLanguages(final Collection<Locale> supportedLanguages) {
    this.supportedLanguages = supportedLanguages;
  }

  @Override
  public WPSCapabilitiesType execute(final GetCapabilities input) {
    final WPSCapabilitiesType wpsCapabilities = new WPSCapabilitiesType();
    wpsCapabilities.setVersion("1.0.0");
    wpsCapabilities.setService("WPS");

    final ServiceIdentification currentServiceIdentification = getServiceIdentification();
    // A null value leaves the section out instead of writing an empty element.
    if (currentServiceIdentification != null) {
      wpsCapabilities.setServiceIdentification(currentServiceIdentification);
    }

    final ServiceProvider currentServiceProvider = getServiceProvider();
    if (currentServiceProvider != null) {
      wpsCapabilities.setServiceProvider(currentServiceProvider);
    }

    // The operations metadata is used exactly as set, and stays null if its setter was never
    // called.
    wpsCapabilities.setOperationsMetadata(getOperationsMetadata());
    wpsCapabilities.setProcessOfferings(getProcessOfferings());
    wpsCapabilities.setLanguages(getLanguages());
    if (getDefaultLanguage() != null) {
      wpsCapabilities.setLang(getDefaultLanguage().toString());
    }
    return wpsCapabilities;
  }

  /**
   * DefaultWpsOperationsFactory fills this from DefaultOperationsMetadataFactory, and the same
   * object is returned for every request.
   */
  private OperationsMetadata operationsMetadata;

  public OperationsMetadata getOperationsMetadata() {
    return operationsMetadata;
  }

  public void setOperationsMetadata(final OperationsMetadata operationsMetadata) {
    this.operationsMetadata = operationsMetadata;
  }

  /**
   * Turns each full process description into the brief form offered in capabilities by copying
   * identifier, title, abstract, metadata, profiles, WSDL and process version, leaving out inputs
   * and outputs. The offerings follow the order returned by the registry.
   */
  private ProcessOfferings getProcessOfferings() {
    final ProcessOfferings processOfferings = new ProcessOfferings();
    for (final WpsProcess wpsProcess : getWpsProcessRegistry().getProcesses()) {
      final ProcessDescriptionType processDescription = wpsProcess.getProcessDescription();
      final ProcessBriefType briefProcessDescription = new ProcessBriefType();
      // Each field is copied only when present, so absent values stay unset in the brief entry.
      if (processDescription.getIdentifier() != null) {
        briefProcessDescription.setIdentifier(processDescription.getIdentifier());
      }
      if (processDescription.getTitle() != null) {
        briefProcessDescription.setTitle(processDescription.getTitle());
      }
      if (processDescription.getAbstract() != null) {
        briefProcessDescription.setAbstract(processDescription.getAbstract());
      }

      final List<MetadataType> metadata = processDescription.getMetadata();
      if (!metadata.isEmpty()) {
        // addAll adds the same metadata objects, so the brief and full descriptions share these
        // entries.
        briefProcessDescription.getMetadata().addAll(metadata);
      }
      if (!processDescription.getProfile().isEmpty()) {
        briefProcessDescription.getProfile().addAll(processDescription.getProfile());
      }
      if (processDescription.getWSDL() != null) {
        briefProcessDescription.setWSDL(processDescription.getWSDL());
      }
      if (processDescription.getProcessVersion() != null) {
        briefProcessDescription.setProcessVersion(processDescription.getProcessVersion());
      }
      processOfferings.getProcess().add(briefProcessDescription);
    }
    return processOfferings;
  }

  /**
   * Default and Supported are filled independently; with both locale settings null, an empty
   * Languages element is still returned.
   */
  private Languages getLanguages() {
    final Languages languages = new Languages();
    if (getDefaultLanguage() != null) {
      final Languages.Default newDefaultLanguage = new Languages.Default();
      newDefaultLanguage.setLanguage(getDefaultLanguage().toString());
      languages.setDefault(newDefaultLanguage);
    }
    if (getSupportedLanguages() != null) {
      final LanguagesType newSupportedLanguages = new LanguagesType();
      for (final Locale locale : getSupportedLanguages()) {
        newSupportedLanguages.getLanguage().add(locale.toString());
      }
      languages.setSupported(newSupportedLanguages);
    }
    return languages;
  }
}
