package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

import net.opengis.gml.v_3_1_1.AbstractGeometryType;
import net.opengis.se.v_1_1_0.SymbolizerType;

/**
 * A GML geometry with the SE symbolizer that draws it. Both are element references to substitution
 * heads, so any GML geometry element (gml:Point, gml:Polygon, ...) and any SE symbolizer element
 * (se:PointSymbolizer, ...) may stand here and keeps its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeometryType", propOrder = {
    "geometry",
    "symbolizer"
})
public class GeometryType extends PresentationDirectiveType {

    @XmlElementRef(name = "_Geometry", namespace = "http://www.opengis.net/gml", type = JAXBElement.class)
    protected JAXBElement<? extends AbstractGeometryType> geometry;
    @XmlElementRef(name = "Symbolizer", namespace = "http://www.opengis.net/se", type = JAXBElement.class)
    protected JAXBElement<? extends SymbolizerType> symbolizer;

    public JAXBElement<? extends AbstractGeometryType> getGeometry() {
        return geometry;
    }

    public void setGeometry(JAXBElement<? extends AbstractGeometryType> value) {
        this.geometry = value;
    }

    public JAXBElement<? extends SymbolizerType> getSymbolizer() {
        return symbolizer;
    }

    public void setSymbolizer(JAXBElement<? extends SymbolizerType> value) {
        this.symbolizer = value;
    }

}
