// Stand-in for the Kotlin standard library's no-argument function type (Function0) as the copied
// data store implements it (invoke); it is the same thing as app.functions.Producer, so a lazy value
// can take it as its initializer.
package functions;

import app.functions.Producer;

public interface NoArgFunction extends Producer {
    Object invoke();

    @Override
    default Object produce() {
        return invoke();
    }
}
