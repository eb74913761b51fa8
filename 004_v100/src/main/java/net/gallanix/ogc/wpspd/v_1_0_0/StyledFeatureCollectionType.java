/*
 * Maps one XML complex type to a Java object that holds a feature type description, a set of
 * features, an optional feature type style and a hints element, added to the state it inherits
 * from PresentationDirectiveType. JAXB reads and fills the four fields directly, in the element
 * order that propOrder fixes. The string, equality, hash, copy and merge methods all follow the
 * same pattern. Each handles the inherited state through the superclass first, then treats the
 * four fields in the same order. Each field goes through a pluggable strategy object that receives
 * a locator naming the property being visited.
 */
package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import net.opengis.se.v_1_1_0.FeatureTypeStyleType;

import org.jvnet.jaxb2_commons.lang.CopyStrategy;
import org.jvnet.jaxb2_commons.lang.CopyTo;
import org.jvnet.jaxb2_commons.lang.Equals;
import org.jvnet.jaxb2_commons.lang.EqualsStrategy;
import org.jvnet.jaxb2_commons.lang.HashCode;
import org.jvnet.jaxb2_commons.lang.HashCodeStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBCopyStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBEqualsStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBHashCodeStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBMergeStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBToStringStrategy;
import org.jvnet.jaxb2_commons.lang.MergeFrom;
import org.jvnet.jaxb2_commons.lang.MergeStrategy;
import org.jvnet.jaxb2_commons.lang.ToString;
import org.jvnet.jaxb2_commons.lang.ToStringStrategy;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;

/**
 * Field access means JAXB reads and writes the fields below directly and bypasses the getters and
 * setters. The propOrder list uses Java field names, and reordering it changes the element order
 * in marshalled XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StyledFeatureCollectionType", propOrder = {
    "featureTypeDescription",
    "features",
    "featureTypeStyle",
    "hints"
})
public class StyledFeatureCollectionType
    extends PresentationDirectiveType
    implements Cloneable, CopyTo, Equals, HashCode, MergeFrom, ToString
{

    // The required flag shapes the schema that JAXB generates but is not enforced on
    // unmarshalling, so a missing element just leaves this field null.
    @XmlElement(name = "FeatureTypeDescription", required = true)
    protected FeatureTypeDescriptionType featureTypeDescription;
    @XmlElement(name = "Features", required = true)
    protected FeaturesType features;
    // Unlike its siblings, this element is optional and belongs to the SE namespace given here
    // rather than the package default, so its XML prefix differs from the others.
    @XmlElement(name = "FeatureTypeStyle", namespace = "http://www.opengis.net/se")
    protected FeatureTypeStyleType featureTypeStyle;
    // No name is given, so the element name defaults to the field name, hints, in the package
    // namespace.
    @XmlElement(required = true)
    protected Hints hints;

    
    public FeatureTypeDescriptionType getFeatureTypeDescription() {
        return featureTypeDescription;
    }

    
    // Setters store the reference as given, with no copy or null check. The getters return that
    // same live object, so a change made through either side is shared.
    public void setFeatureTypeDescription(FeatureTypeDescriptionType value) {
        this.featureTypeDescription = value;
    }

    
    public FeaturesType getFeatures() {
        return features;
    }

    public void setFeatures(FeaturesType value) {
        this.features = value;
    }

    
    public FeatureTypeStyleType getFeatureTypeStyle() {
        return featureTypeStyle;
    }

    
    public void setFeatureTypeStyle(FeatureTypeStyleType value) {
        this.featureTypeStyle = value;
    }

    
    public Hints getHints() {
        return hints;
    }

    
    public void setHints(Hints value) {
        this.hints = value;
    }

    
    @Override
    public String toString() {
        // Uses the shared JAXB-aware strategy singleton with a null locator, because this object
        // is the root of the walk.
        ToStringStrategy strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        // The strategy writes the start and end markers, so the exact text format is decided
        // there, not in this class.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        // Inherited fields are written first, so the output lists superclass state before local
        // state. Each local field is read through its getter, so a subclass that overrides a
        // getter changes what is printed.
        super.appendFields(locator, buffer, strategy);
        {
            FeatureTypeDescriptionType theFeatureTypeDescription;
            theFeatureTypeDescription = this.getFeatureTypeDescription();
            strategy.appendField(locator, this, "featureTypeDescription", buffer, theFeatureTypeDescription);
        }
        {
            FeaturesType theFeatures;
            theFeatures = this.getFeatures();
            strategy.appendField(locator, this, "features", buffer, theFeatures);
        }
        {
            FeatureTypeStyleType theFeatureTypeStyle;
            theFeatureTypeStyle = this.getFeatureTypeStyle();
            strategy.appendField(locator, this, "featureTypeStyle", buffer, theFeatureTypeStyle);
        }
        {
            Hints theHints;
            theHints = this.getHints();
            strategy.appendField(locator, this, "hints", buffer, theHints);
        }
        return buffer;
    }

    
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy strategy) {
        // The type test comes before the identity check, so null or an object of another class
        // returns false at once. A subclass instance can still pass this test.
        if (!(object instanceof StyledFeatureCollectionType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Superclass fields must match before the four local fields are compared. Comparison stops
        // at the first mismatch.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final StyledFeatureCollectionType that = ((StyledFeatureCollectionType) object);
        {
            FeatureTypeDescriptionType lhsFeatureTypeDescription;
            lhsFeatureTypeDescription = this.getFeatureTypeDescription();
            FeatureTypeDescriptionType rhsFeatureTypeDescription;
            rhsFeatureTypeDescription = that.getFeatureTypeDescription();
            // The strategy receives a child locator for each property, so it can report where two
            // object trees differ. It also decides how nulls and nested objects compare.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "featureTypeDescription", lhsFeatureTypeDescription), LocatorUtils.property(thatLocator, "featureTypeDescription", rhsFeatureTypeDescription), lhsFeatureTypeDescription, rhsFeatureTypeDescription)) {
                return false;
            }
        }
        {
            FeaturesType lhsFeatures;
            lhsFeatures = this.getFeatures();
            FeaturesType rhsFeatures;
            rhsFeatures = that.getFeatures();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "features", lhsFeatures), LocatorUtils.property(thatLocator, "features", rhsFeatures), lhsFeatures, rhsFeatures)) {
                return false;
            }
        }
        {
            FeatureTypeStyleType lhsFeatureTypeStyle;
            lhsFeatureTypeStyle = this.getFeatureTypeStyle();
            FeatureTypeStyleType rhsFeatureTypeStyle;
            rhsFeatureTypeStyle = that.getFeatureTypeStyle();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "featureTypeStyle", lhsFeatureTypeStyle), LocatorUtils.property(thatLocator, "featureTypeStyle", rhsFeatureTypeStyle), lhsFeatureTypeStyle, rhsFeatureTypeStyle)) {
                return false;
            }
        }
        {
            Hints lhsHints;
            lhsHints = this.getHints();
            Hints rhsHints;
            rhsHints = that.getHints();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "hints", lhsHints), LocatorUtils.property(thatLocator, "hints", rhsHints), lhsHints, rhsHints)) {
                return false;
            }
        }
        return true;
    }

    
    @Override
    public boolean equals(Object object) {
        // Delegates with null locators and the shared JAXB strategy, so plain equals gives the
        // same answer as the locator form.
        EqualsStrategy strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy strategy) {
        // The hash starts from the superclass value, and each field is folded into the running
        // total in turn. Reordering these blocks therefore changes every computed hash. The fields
        // used here must stay the same four that equals compares, or equal objects could get
        // different hashes.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            FeatureTypeDescriptionType theFeatureTypeDescription;
            theFeatureTypeDescription = this.getFeatureTypeDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "featureTypeDescription", theFeatureTypeDescription), currentHashCode, theFeatureTypeDescription);
        }
        {
            FeaturesType theFeatures;
            theFeatures = this.getFeatures();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "features", theFeatures), currentHashCode, theFeatures);
        }
        {
            FeatureTypeStyleType theFeatureTypeStyle;
            theFeatureTypeStyle = this.getFeatureTypeStyle();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "featureTypeStyle", theFeatureTypeStyle), currentHashCode, theFeatureTypeStyle);
        }
        {
            Hints theHints;
            theHints = this.getHints();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "hints", theHints), currentHashCode, theHints);
        }
        return currentHashCode;
    }

    
    @Override
    public int hashCode() {
        HashCodeStrategy strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

    
    @Override
    public Object clone() {
        // Builds a fresh instance through createNewInstance and fills it with copyTo instead of
        // calling Object.clone, so each nested object is produced by the copy strategy rather than
        // shared.
        return copyTo(createNewInstance());
    }

    
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy strategy = JAXBCopyStrategy.INSTANCE;
        return copyTo(null, target, strategy);
    }

    
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        // A null target means a new instance is allocated. A supplied target is filled in place
        // and returned, which lets a subclass pass its own instance down this chain.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        super.copyTo(locator, draftCopy, strategy);
        // If the target is some other PresentationDirectiveType, only the inherited fields are
        // copied and the four local fields are skipped.
        if (draftCopy instanceof StyledFeatureCollectionType) {
            final StyledFeatureCollectionType copy = ((StyledFeatureCollectionType) draftCopy);
            if (this.featureTypeDescription!= null) {
                FeatureTypeDescriptionType sourceFeatureTypeDescription;
                sourceFeatureTypeDescription = this.getFeatureTypeDescription();
                // Each non-null value is copied by the strategy under a locator for its property,
                // and the result is cast back to the field type.
                FeatureTypeDescriptionType copyFeatureTypeDescription = ((FeatureTypeDescriptionType) strategy.copy(LocatorUtils.property(locator, "featureTypeDescription", sourceFeatureTypeDescription), sourceFeatureTypeDescription));
                copy.setFeatureTypeDescription(copyFeatureTypeDescription);
            } else {
                // Assigning null directly clears any value a reused target already held, so the
                // copy matches the source exactly.
                copy.featureTypeDescription = null;
            }
            if (this.features!= null) {
                FeaturesType sourceFeatures;
                sourceFeatures = this.getFeatures();
                FeaturesType copyFeatures = ((FeaturesType) strategy.copy(LocatorUtils.property(locator, "features", sourceFeatures), sourceFeatures));
                copy.setFeatures(copyFeatures);
            } else {
                copy.features = null;
            }
            if (this.featureTypeStyle!= null) {
                FeatureTypeStyleType sourceFeatureTypeStyle;
                sourceFeatureTypeStyle = this.getFeatureTypeStyle();
                FeatureTypeStyleType copyFeatureTypeStyle = ((FeatureTypeStyleType) strategy.copy(LocatorUtils.property(locator, "featureTypeStyle", sourceFeatureTypeStyle), sourceFeatureTypeStyle));
                copy.setFeatureTypeStyle(copyFeatureTypeStyle);
            } else {
                copy.featureTypeStyle = null;
            }
            if (this.hints!= null) {
                Hints sourceHints;
                sourceHints = this.getHints();
                Hints copyHints = ((Hints) strategy.copy(LocatorUtils.property(locator, "hints", sourceHints), sourceHints));
                copy.setHints(copyHints);
            } else {
                copy.hints = null;
            }
        }
        return draftCopy;
    }

    
    @Override
    public Object createNewInstance() {
        // Both clone and copyTo use this method to choose the class of a new copy. A subclass that
        // does not override it would be copied as this class.
        return new StyledFeatureCollectionType();
    }

    
    @Override
    public void mergeFrom(Object left, Object right) {
        final MergeStrategy strategy = JAXBMergeStrategy.INSTANCE;
        mergeFrom(null, null, left, right, strategy);
    }

    
    @Override
    public void mergeFrom(ObjectLocator leftLocator, ObjectLocator rightLocator, Object left, Object right, MergeStrategy strategy) {
        // The merged results are stored in this object, not in left or right. The superclass
        // merges the inherited fields first.
        super.mergeFrom(leftLocator, rightLocator, left, right, strategy);
        // Only right is type-checked, and left is cast without a check, so left must also be of
        // this type whenever right is. When right is another type, the four local fields of this
        // object stay untouched.
        if (right instanceof StyledFeatureCollectionType) {
            final StyledFeatureCollectionType leftObject = ((StyledFeatureCollectionType) left);
            final StyledFeatureCollectionType rightObject = ((StyledFeatureCollectionType) right);
            {
                FeatureTypeDescriptionType lhsFeatureTypeDescription;
                lhsFeatureTypeDescription = leftObject.getFeatureTypeDescription();
                FeatureTypeDescriptionType rhsFeatureTypeDescription;
                rhsFeatureTypeDescription = rightObject.getFeatureTypeDescription();
                // For each property, the strategy picks or combines the left and right values.
                // Whatever it returns, including null, replaces the value this object held.
                this.setFeatureTypeDescription(((FeatureTypeDescriptionType) strategy.merge(LocatorUtils.property(leftLocator, "featureTypeDescription", lhsFeatureTypeDescription), LocatorUtils.property(rightLocator, "featureTypeDescription", rhsFeatureTypeDescription), lhsFeatureTypeDescription, rhsFeatureTypeDescription)));
            }
            {
                FeaturesType lhsFeatures;
                lhsFeatures = leftObject.getFeatures();
                FeaturesType rhsFeatures;
                rhsFeatures = rightObject.getFeatures();
                this.setFeatures(((FeaturesType) strategy.merge(LocatorUtils.property(leftLocator, "features", lhsFeatures), LocatorUtils.property(rightLocator, "features", rhsFeatures), lhsFeatures, rhsFeatures)));
            }
            {
                FeatureTypeStyleType lhsFeatureTypeStyle;
                lhsFeatureTypeStyle = leftObject.getFeatureTypeStyle();
                FeatureTypeStyleType rhsFeatureTypeStyle;
                rhsFeatureTypeStyle = rightObject.getFeatureTypeStyle();
                this.setFeatureTypeStyle(((FeatureTypeStyleType) strategy.merge(LocatorUtils.property(leftLocator, "featureTypeStyle", lhsFeatureTypeStyle), LocatorUtils.property(rightLocator, "featureTypeStyle", rhsFeatureTypeStyle), lhsFeatureTypeStyle, rhsFeatureTypeStyle)));
            }
            {
                Hints lhsHints;
                lhsHints = leftObject.getHints();
                Hints rhsHints;
                rhsHints = rightObject.getHints();
                this.setHints(((Hints) strategy.merge(LocatorUtils.property(leftLocator, "hints", lhsHints), LocatorUtils.property(rightLocator, "hints", rhsHints), lhsHints, rhsHints)));
            }
        }
    }

}
