/*
 * Models a grouping directive that carries an ordered list of nested directive elements. Each
 * entry is a JAXBElement, so members of the PresentationDirective substitution group keep their
 * own element name, and a group can contain further groups. Equality, hashing, string form,
 * copying and merging each run the superclass step first and then handle the list through a
 * jaxb2-commons strategy. The overloads without locator and strategy supply a null locator and the
 * library's default JAXB strategy. The list is created lazily by its getter, so equals, hashCode
 * and toString see an empty list rather than null.
 */
package net.gallanix.ogc.wpspd.v_1_0_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupType", propOrder = {
    "presentationDirective"
})
public class GroupType
    extends PresentationDirectiveType
    implements Cloneable, CopyTo, Equals, HashCode, MergeFrom, ToString
{

    // The element reference lets the list hold any element that substitutes for
    // PresentationDirective, each kept with its own name; the field stays null until the getter or
    // a copy or merge fills it.
    @XmlElementRef(name = "PresentationDirective", namespace = "http://www.gallanix.net/pd", type = JAXBElement.class)
    protected List<JAXBElement<? extends PresentationDirectiveType>> presentationDirective;

    // Returns the live list, not a copy, so callers add or remove entries through it; the first
    // call replaces null with an empty list.
    public List<JAXBElement<? extends PresentationDirectiveType>> getPresentationDirective() {
        if (presentationDirective == null) {
            presentationDirective = new ArrayList<JAXBElement<? extends PresentationDirectiveType>>();
        }
        return this.presentationDirective;
    }


    @Override
    public String toString() {
        final ToStringStrategy strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Brackets the field output with the strategy's start and end markers, so a nested call from
    // an enclosing object's appendFields produces one framed block.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        // Inherited fields come first, so the printed form lists them before this class's list.
        super.appendFields(locator, buffer, strategy);
        {
            List<JAXBElement<? extends PresentationDirectiveType>> thePresentationDirective;
            // Going through the getter means printing a fresh object creates its empty list as a
            // side effect.
            thePresentationDirective = (this.getPresentationDirective());
            strategy.appendField(locator, this, "presentationDirective", buffer, thePresentationDirective);
        }
        return buffer;
    }

    // Checks run from cheapest to costliest: type, identity, inherited fields, then the list. Both
    // sides use the getter, so a null list and an empty list compare equal; for example a new
    // GroupType equals one whose list was filled and then cleared.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy strategy) {
        if (!(object instanceof GroupType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final GroupType that = ((GroupType) object);
        {
            List<JAXBElement<? extends PresentationDirectiveType>> lhsPresentationDirective;
            lhsPresentationDirective = (this.getPresentationDirective());
            List<JAXBElement<? extends PresentationDirectiveType>> rhsPresentationDirective;
            rhsPresentationDirective = (that.getPresentationDirective());
            if (!strategy.equals(LocatorUtils.property(thisLocator, "presentationDirective", lhsPresentationDirective), LocatorUtils.property(thatLocator, "presentationDirective", rhsPresentationDirective), lhsPresentationDirective, rhsPresentationDirective)) {
                return false;
            }
        }
        return true;
    }

    // Uses the default strategy with null locators; it agrees with hashCode, which uses the
    // matching default strategy over the same fields.
    public boolean equals(Object object) {
        final EqualsStrategy strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy strategy) {
        // The superclass hash is the seed, and the strategy folds the list's hash into it, so two
        // objects with equal inherited fields and equal lists get equal codes.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            List<JAXBElement<? extends PresentationDirectiveType>> thePresentationDirective;
            thePresentationDirective = (this.getPresentationDirective());
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "presentationDirective", thePresentationDirective), currentHashCode, thePresentationDirective);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

    // Builds the copy through copyTo on a fresh instance instead of Object.clone, so the list is
    // copied by the strategy rather than shared.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy strategy = JAXBCopyStrategy.INSTANCE;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy strategy) {
        // A null target means a new GroupType is made; a non-null target is filled in place and
        // returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        super.copyTo(locator, draftCopy, strategy);
        // Inherited fields are copied for any target, but the list only when the target is a
        // GroupType; other targets keep their own data.
        if (draftCopy instanceof GroupType) {
            final GroupType copy = ((GroupType) draftCopy);
            // Reads the field directly so the source is not given an empty list just by being
            // copied.
            if ((this.presentationDirective!= null)&&(!this.presentationDirective.isEmpty())) {
                List<JAXBElement<? extends PresentationDirectiveType>> sourcePresentationDirective;
                sourcePresentationDirective = (this.getPresentationDirective());
                @SuppressWarnings("unchecked")
                List<JAXBElement<? extends PresentationDirectiveType>> copyPresentationDirective = ((List<JAXBElement<? extends PresentationDirectiveType>> ) strategy.copy(LocatorUtils.property(locator, "presentationDirective", sourcePresentationDirective), sourcePresentationDirective));
                // Clearing first discards whatever the target held, so the result is a
                // replacement, not an append; the getter then creates the list the copies go into.
                copy.presentationDirective = null;
                copy.getPresentationDirective().addAll(copyPresentationDirective);
            } else {
                // A source with a null or empty list leaves the target with a null list, dropping
                // its old entries.
                copy.presentationDirective = null;
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        // Supplies the blank object that clone and copyTo fill when no target is given.
        return new GroupType();
    }

    public void mergeFrom(Object left, Object right) {
        final MergeStrategy strategy = JAXBMergeStrategy.INSTANCE;
        mergeFrom(null, null, left, right, strategy);
    }

    // Sets this object's state from left and right. The superclass merge runs first; the list is
    // touched only when right is a GroupType, and then left must be one too or the cast throws. If
    // right is any other type, this object's list is left as it was.
    public void mergeFrom(ObjectLocator leftLocator, ObjectLocator rightLocator, Object left, Object right, MergeStrategy strategy) {
        super.mergeFrom(leftLocator, rightLocator, left, right, strategy);
        if (right instanceof GroupType) {
            final GroupType leftObject = ((GroupType) left);
            final GroupType rightObject = ((GroupType) right);
            {
                List<JAXBElement<? extends PresentationDirectiveType>> lhsPresentationDirective;
                // Both getters run before this object's list is cleared, so merging where this
                // object is left or right still reads the old list.
                lhsPresentationDirective = (leftObject.getPresentationDirective());
                List<JAXBElement<? extends PresentationDirectiveType>> rhsPresentationDirective;
                rhsPresentationDirective = (rightObject.getPresentationDirective());
                this.presentationDirective = null;
                // The strategy's merged list becomes the whole content; the getter calls above
                // also leave empty lists on left and right if they had none.
                this.getPresentationDirective().addAll(((List<JAXBElement<? extends PresentationDirectiveType>> ) strategy.merge(LocatorUtils.property(leftLocator, "presentationDirective", lhsPresentationDirective), LocatorUtils.property(rightLocator, "presentationDirective", rhsPresentationDirective), lhsPresentationDirective, rhsPresentationDirective)));
            }
        }
    }
    
    // Replaces the current list with a copy of the given one; a null value leaves it empty.
    public void setPresentationDirective(List<JAXBElement<? extends PresentationDirectiveType>> value) {
        this.presentationDirective = null;
        if (value != null) {
            // Only references are copied: the JAXBElement entries are shared with the caller's
            // list, not duplicated.
            getPresentationDirective().addAll(value);
        }
    }    


}
