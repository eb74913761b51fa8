/*
 * Registry that JAXB reads for the element declarations of the pd namespace. The create…Type
 * methods return empty content objects with nothing set. The element methods wrap a given value
 * under an element name. PresentationDirective is declared as a global element, and each of the
 * seven other element declarations names it as substitution head. That lets a GroupType list,
 * which refers to PresentationDirective, hold Viewport, Group, Message, Geometry, Marker,
 * StyledFeatureCollection or Link entries.
 */
package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Only the two elements built as plain JAXBElement need a name here; the wrapper classes carry
     * their own name in NAME.
     */
    private final static QName _PresentationDirective_QNAME = new QName("http://www.gallanix.net/pd", "PresentationDirective");
    private final static QName _StyledFeatureCollection_QNAME = new QName("http://www.gallanix.net/pd", "StyledFeatureCollection");

    /**
     * Each create…Type method returns a new object with every field at its default, ready to be
     * filled before marshalling.
     */
    public GeometryType createGeometryType() {
        return new GeometryType();
    }

    public GroupType createGroupType() {
        return new GroupType();
    }

    public FeaturesType createFeaturesType() {
        return new FeaturesType();
    }

    public StyledFeatureCollectionType createStyledFeatureCollectionType() {
        return new StyledFeatureCollectionType();
    }

    public Hints createHints() {
        return new Hints();
    }

    public MarkerType createMarkerType() {
        return new MarkerType();
    }

    public FeatureTypeDescriptionType createFeatureTypeDescriptionType() {
        return new FeatureTypeDescriptionType();
    }

    public ViewportType createViewportType() {
        return new ViewportType();
    }

    public MessageType createMessageType() {
        return new MessageType();
    }

    public LinkType createLinkType() {
        return new LinkType();
    }

    /**
     * @param value
     * @return
     *     an instance of JAXBElement<ViewportType >
     */
    @XmlElementDecl(namespace = "http://www.gallanix.net/pd", name = "Viewport", substitutionHeadNamespace = "http://www.gallanix.net/pd", substitutionHeadName = "PresentationDirective")
    public Viewport createViewport(ViewportType value) {
        // Returns the typed wrapper subclass, so callers can tell the element apart by class as
        // well as by name.
        return new Viewport(value);
    }

    /**
     * @param value
     * @return
     *     an instance of JAXBElement<GroupType >
     */
    @XmlElementDecl(namespace = "http://www.gallanix.net/pd", name = "Group", substitutionHeadNamespace = "http://www.gallanix.net/pd", substitutionHeadName = "PresentationDirective")
    public Group createGroup(GroupType value) {
        return new Group(value);
    }

    /**
     * @param value
     * @return
     *      an instance of JAXBElement<MessageType >
     */
    @XmlElementDecl(namespace = "http://www.gallanix.net/pd", name = "Message", substitutionHeadNamespace = "http://www.gallanix.net/pd", substitutionHeadName = "PresentationDirective")
    public Message createMessage(MessageType value) {
        return new Message(value);
    }

    /**
     * @param value
     * @return
     *      an instance of JAXBElement<GeometryType >
     */
    @XmlElementDecl(namespace = "http://www.gallanix.net/pd", name = "Geometry", substitutionHeadNamespace = "http://www.gallanix.net/pd", substitutionHeadName = "PresentationDirective")
    public Geometry createGeometry(GeometryType value) {
        return new Geometry(value);
    }

    /**
     * @param value
     * @return
     *      an instance of JAXBElement<MarkerType >
     */
    @XmlElementDecl(namespace = "http://www.gallanix.net/pd", name = "Marker", substitutionHeadNamespace = "http://www.gallanix.net/pd", substitutionHeadName = "PresentationDirective")
    public Marker createMarker(MarkerType value) {
        return new Marker(value);
    }

    /**
     * @param value
     * @return
     *      an instance of JAXBElement<PresentationDirectiveType >
     */
    @XmlElementDecl(namespace = "http://www.gallanix.net/pd", name = "PresentationDirective")
    public JAXBElement<PresentationDirectiveType> createPresentationDirective(PresentationDirectiveType value) {
        // The null scope makes this the global head element. Any PresentationDirectiveType subtype
        // may be passed, but the element name stays PresentationDirective. For example, a
        // GroupType given here is named PresentationDirective, while createGroup names the same
        // value Group.
        return new JAXBElement<PresentationDirectiveType>(_PresentationDirective_QNAME, PresentationDirectiveType.class, null, value);
    }

    /**
     * @param value
     * @return
     *      an instance of JAXBElement<StyledFeatureCollectionType >
     */
    @XmlElementDecl(namespace = "http://www.gallanix.net/pd", name = "StyledFeatureCollection", substitutionHeadNamespace = "http://www.gallanix.net/pd", substitutionHeadName = "PresentationDirective")
    public JAXBElement<StyledFeatureCollectionType> createStyledFeatureCollection(StyledFeatureCollectionType value) {
        // No wrapper class is used for this element, so it is built as a plain JAXBElement with
        // its stored name and declared type.
        return new JAXBElement<StyledFeatureCollectionType>(_StyledFeatureCollection_QNAME, StyledFeatureCollectionType.class, null, value);
    }

    /**
     * @param value
     * @return
     *      an instance of JAXBElement<LinkType >
     */
    @XmlElementDecl(namespace = "http://www.gallanix.net/pd", name = "Link", substitutionHeadNamespace = "http://www.gallanix.net/pd", substitutionHeadName = "PresentationDirective")
    public Link createLink(LinkType value) {
        // Same pattern as the other wrapper methods: the value goes unchanged into a Link, whose
        // class fixes the element name.
        return new Link(value);
    }

}
