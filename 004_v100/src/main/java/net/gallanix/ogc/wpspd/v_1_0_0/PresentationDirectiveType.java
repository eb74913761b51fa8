/*
 * Binds the Title and Abstract elements that every presentation directive shares. It also gives
 * these two fields their equality, hashing, string, copy and merge logic through the JAXB2 basics
 * strategies. Each of those methods handles the title first and then the abstract. Each names them
 * by their Java field names in the object locator paths, so the paths match from one method to the
 * next.
 */
package net.gallanix.ogc.wpspd.v_1_0_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import net.opengis.ows.v_1_1_0.LanguageStringType;

import org.jvnet.jaxb2_commons.lang.CopyStrategy;
import org.jvnet.jaxb2_commons.lang.EqualsStrategy;
import org.jvnet.jaxb2_commons.lang.HashCodeStrategy;
import org.jvnet.jaxb2_commons.lang.MergeStrategy;
import org.jvnet.jaxb2_commons.lang.ToStringStrategy;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;

/**
 * Abstract base of every type whose element substitutes for PresentationDirective. It holds the
 * title and abstract shared by all directives; the strategy methods cover only these two fields and
 * are meant to be called on super by the subclasses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PresentationDirectiveType", propOrder = {
    "presentationDirectiveTitle",
    "_abstract"
})
public abstract class PresentationDirectiveType {

    // Named so that it does not clash with the element name Title of the subclasses' own content.
    @XmlElement(name = "Title")
    protected LanguageStringType presentationDirectiveTitle;
    // Prefixed with an underscore because abstract is a Java keyword; the XML element name stays
    // Abstract.
    @XmlElement(name = "Abstract")
    protected LanguageStringType _abstract;

    public LanguageStringType getPresentationDirectiveTitle() {
        return presentationDirectiveTitle;
    }

    public void setPresentationDirectiveTitle(LanguageStringType value) {
        this.presentationDirectiveTitle = value;
    }

    public LanguageStringType getAbstract() {
        return _abstract;
    }

    public void setAbstract(LanguageStringType value) {
        this._abstract = value;
    }

    // Appends the title and then the abstract under their field names and returns the same buffer,
    // so a subclass can chain its own fields after these.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        strategy.appendField(locator, this, "presentationDirectiveTitle", buffer, this.getPresentationDirectiveTitle());
        strategy.appendField(locator, this, "_abstract", buffer, this.getAbstract());
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy strategy) {
        // This runs before the identity test, so a null argument fails instanceof and yields
        // false. Any PresentationDirectiveType passes, whatever its subclass, so only the two
        // shared fields are compared here.
        if (!(object instanceof PresentationDirectiveType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final PresentationDirectiveType that = ((PresentationDirectiveType) object);
        {
            LanguageStringType lhsTitle = this.getPresentationDirectiveTitle();
            LanguageStringType rhsTitle = that.getPresentationDirectiveTitle();
            // The strategy decides how two titles compare, including when one or both are null.
            // The first mismatch returns false at once, and the abstract is then never checked.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "presentationDirectiveTitle", lhsTitle), LocatorUtils.property(thatLocator, "presentationDirectiveTitle", rhsTitle), lhsTitle, rhsTitle)) {
                return false;
            }
        }
        {
            LanguageStringType lhsAbstract = this.getAbstract();
            LanguageStringType rhsAbstract = that.getAbstract();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "_abstract", lhsAbstract), LocatorUtils.property(thatLocator, "_abstract", rhsAbstract), lhsAbstract, rhsAbstract)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy strategy) {
        // Starts at 1 and folds in the title, then the abstract, passing the running value to the
        // strategy each time. Swapping the two steps would change every hash, and the fields
        // hashed must stay the same as those compared in equals.
        int currentHashCode = 1;
        {
            LanguageStringType theTitle = this.getPresentationDirectiveTitle();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "presentationDirectiveTitle", theTitle), currentHashCode, theTitle);
        }
        {
            LanguageStringType theAbstract = this.getAbstract();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "_abstract", theAbstract), currentHashCode, theAbstract);
        }
        return currentHashCode;
    }

    // The class is abstract, so a subclass always hands in the target it created.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        // A target of any other type is returned unchanged, with nothing copied into it.
        if (target instanceof PresentationDirectiveType) {
            final PresentationDirectiveType copy = ((PresentationDirectiveType) target);
            if (this.presentationDirectiveTitle != null) {
                LanguageStringType sourceTitle = this.getPresentationDirectiveTitle();
                // The title goes through the strategy rather than being assigned directly, so the
                // strategy decides how deep the copy goes.
                copy.setPresentationDirectiveTitle(((LanguageStringType) strategy.copy(LocatorUtils.property(locator, "presentationDirectiveTitle", sourceTitle), sourceTitle)));
            } else {
                // A null title in the source clears any title the target already held, so this
                // field on the copy ends up matching the source.
                copy.presentationDirectiveTitle = null;
            }
            if (this._abstract != null) {
                LanguageStringType sourceAbstract = this.getAbstract();
                copy.setAbstract(((LanguageStringType) strategy.copy(LocatorUtils.property(locator, "_abstract", sourceAbstract), sourceAbstract)));
            } else {
                // Same rule for the abstract: a null in the source overwrites the target's value.
                copy._abstract = null;
            }
        }
        return target;
    }

    public void mergeFrom(ObjectLocator leftLocator, ObjectLocator rightLocator, Object left, Object right, MergeStrategy strategy) {
        // Only right is checked. Left is cast without a test, so it must also be a
        // PresentationDirectiveType or the cast throws ClassCastException. If right is of another
        // type, this object stays as it was.
        if (right instanceof PresentationDirectiveType) {
            final PresentationDirectiveType leftObject = ((PresentationDirectiveType) left);
            final PresentationDirectiveType rightObject = ((PresentationDirectiveType) right);
            {
                LanguageStringType lhsTitle = leftObject.getPresentationDirectiveTitle();
                LanguageStringType rhsTitle = rightObject.getPresentationDirectiveTitle();
                // The merged title is written into this object, which need not be left or right.
                // The strategy picks or combines the two values, and either of them may be null.
                this.setPresentationDirectiveTitle(((LanguageStringType) strategy.merge(LocatorUtils.property(leftLocator, "presentationDirectiveTitle", lhsTitle), LocatorUtils.property(rightLocator, "presentationDirectiveTitle", rhsTitle), lhsTitle, rhsTitle)));
            }
            {
                LanguageStringType lhsAbstract = leftObject.getAbstract();
                LanguageStringType rhsAbstract = rightObject.getAbstract();
                this.setAbstract(((LanguageStringType) strategy.merge(LocatorUtils.property(leftLocator, "_abstract", lhsAbstract), LocatorUtils.property(rightLocator, "_abstract", rhsAbstract), lhsAbstract, rhsAbstract)));
            }
        }
    }

}
