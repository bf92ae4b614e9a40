/*
 * A SerialDescriptor that builds its real descriptor only when first needed and forwards the kind,
 * serial name and all element queries to it. Nullability, inline status and annotations are
 * answered directly, so those calls never build the delegate.
 */
package app.settings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.descriptors.SerialKind;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class LazyDescriptor implements SerialDescriptor {

    /**
     * Wraps the IterableSource initializer; it runs on the first getValue and the result is reused
     * afterwards.
     */
    public final Lazy delegate;

    public LazyDescriptor(IterableSource arg) {
        delegate = LazyKt.lazy(arg);
    }

    @Override
    public final SerialKind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return ChildRegistry.EMPTY;
    }

    public final SerialDescriptor getDelegate() {
        // The first call triggers construction; a value that is not a SerialDescriptor fails this
        // cast.
        return (SerialDescriptor) delegate.getValue();
    }

    @Override
    public final String getElementName(int value) {
        return getDelegate().getElementName(value);
    }

    @Override
    public final boolean isElementOptional(int value) {
        return getDelegate().isElementOptional(value);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int value) {
        return getDelegate().getElementDescriptor(value);
    }

    @Override
    public final List getElementAnnotations(int value) {
        return getDelegate().getElementAnnotations(value);
    }

    @Override
    public final int getElementIndex(String value) {
        return getDelegate().getElementIndex(value);
    }

    @Override
    public final int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override
    public final String getSerialName() {
        return getDelegate().getSerialName();
    }
}
