package net.gallanix.ogc.wps.v_1_0_0.procedure;

import java.util.List;

import net.gallanix.ogc.wps.v_1_0_0.model.CRS;
import net.gallanix.ogc.wps.v_1_0_0.model.DataType;
import net.gallanix.ogc.wps.v_1_0_0.model.Format;
import net.gallanix.ogc.wps.v_1_0_0.model.FormatId;
import net.gallanix.ogc.wps.v_1_0_0.util.WpsUtils;
import net.opengis.ows.v_1_1_0.DomainMetadataType;
import net.opengis.ows.v_1_1_0.MetadataType;
import net.opengis.wps.v_1_0_0.CRSsType;
import net.opengis.wps.v_1_0_0.ComplexDataCombinationType;
import net.opengis.wps.v_1_0_0.ComplexDataCombinationsType;
import net.opengis.wps.v_1_0_0.ComplexDataDescriptionType;
import net.opengis.wps.v_1_0_0.DescriptionType;
import net.opengis.wps.v_1_0_0.ObjectFactory;
import net.opengis.wps.v_1_0_0.SupportedCRSsType;
import net.opengis.wps.v_1_0_0.SupportedComplexDataType;

/**
 * What the descriptions of inputs and outputs share: the descriptive fields, the literal data type
 * reference, the complex data formats and the bounding box CRSs.
 */
public abstract class AbstractDataInputOutputBuilder {

  private final WpsProcessContext context;

  public AbstractDataInputOutputBuilder(WpsProcessContext context) {
    this.context = context;
  }

  public WpsProcessContext getContext() {
    return context;
  }

  /**
   * Sets identifier, title and abstract; metadata only when there is some.
   */
  protected void setDescription(DescriptionType description, WpsDescription parameter) {
    description.setIdentifier(WpsUtils.createCodeType(parameter.getId()));
    description.setTitle(WpsUtils.createLanguageStringType(parameter.getTitle()));
    description.setAbstract(WpsUtils.createLanguageStringType(parameter.getAbstract()));
    final List<MetadataType> metadata = parameter.getMetadata();
    if (!metadata.isEmpty()) {
      description.setMetadata(metadata);
    }
  }

  /**
   * An ows:DataType naming the data type, for example "long" with the reference
   * "http://www.w3.org/2001/XMLSchema#long".
   */
  public DomainMetadataType getMetaDataType(DataType<?> dataType) {
    final DomainMetadataType metadataType = getContext().getOwsObjectFactory().createDomainMetadataType();
    metadataType.setValue(dataType.getName());
    metadataType.setReference(dataType.getSchemaDesignator());
    return metadataType;
  }

  /**
   * The default format of the data type, and every format of it as supported.
   */
  public void addDataCombinations(DataType<?> dataType, SupportedComplexDataType complexData) {
    final ObjectFactory wpsObjectFactory = getContext().getWpsObjectFactory();
    final ComplexDataCombinationType defaultCombination = wpsObjectFactory.createComplexDataCombinationType();
    defaultCombination.setFormat(createFormatDescription(getContext().getFormatRegistry().getDefaultFormat(dataType)));
    complexData.setDefault(defaultCombination);
    final ComplexDataCombinationsType supportedCombinations = wpsObjectFactory.createComplexDataCombinationsType();
    for (Format<?> format : getContext().getFormatRegistry().getFormats(dataType)) {
      supportedCombinations.getFormat().add(createFormatDescription(format));
    }
    complexData.setSupported(supportedCombinations);
  }

  private ComplexDataDescriptionType createFormatDescription(Format<?> format) {
    final FormatId formatId = format.getFormatId();
    final ComplexDataDescriptionType formatDescription = getContext().getWpsObjectFactory().createComplexDataDescriptionType();
    formatDescription.setMimeType(formatId.getMimeType());
    formatDescription.setEncoding(formatId.getEncoding());
    formatDescription.setSchema(formatId.getSchemaDesignator());
    return formatDescription;
  }

  /**
   * The CRS registry's default CRS, and its supported CRSs. The default is not added to the
   * supported list here; it appears there only if the registry's getSupportedCRSs includes it.
   */
  protected SupportedCRSsType createSupportedCRSs() {
    final ObjectFactory wpsObjectFactory = getContext().getWpsObjectFactory();
    final SupportedCRSsType supportedCRSsType = wpsObjectFactory.createSupportedCRSsType();
    final SupportedCRSsType.Default defaultCRS = wpsObjectFactory.createSupportedCRSsTypeDefault();
    supportedCRSsType.setDefault(defaultCRS);
    defaultCRS.setCRS(getContext().getCRSRegistry().getDefaultCRS().getName());
    final CRSsType supportedCRSs = wpsObjectFactory.createCRSsType();
    for (CRS supportedCRS : getContext().getCRSRegistry().getSupportedCRSs()) {
      supportedCRSs.getCRS().add(supportedCRS.getName());
    }
    supportedCRSsType.setSupported(supportedCRSs);
    return supportedCRSsType;
  }
}
