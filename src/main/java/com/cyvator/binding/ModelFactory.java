package com.cyvator.binding;

/**
 * Each getModel() or get() call returns a new BindingAdapters. Only the factory itself is shared.
 */
public final class ModelFactory implements dagger.internal.Factory<BindingAdapters> {
    public BindingAdapters getModel() {
        return newModel();
    }

    @Override
    public BindingAdapters get() {
        return getModel();
    }

    /**
     * INSTANCE is not created until getInstance() first loads Holder.
     */
    private static final class Holder {
        private static final ModelFactory INSTANCE = new ModelFactory();
    }

    public static ModelFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static BindingAdapters newModel() {
        return new BindingAdapters();
    }

}
