package app.core;

import functions.NoArgFunction;

import random.RandomSource;

import runtime.FunctionBase;

public final class OffsetSupplier extends FunctionBase implements NoArgFunction {
    public static final OffsetSupplier DEFAULT = new OffsetSupplier(0);

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // Each call draws afresh, so results vary; a draw of 5 yields 65541.
        return RandomSource.defaultSource.nextValue() + 65536;
    }

    public OffsetSupplier(int arity) {
        super(arity);
    }
}
