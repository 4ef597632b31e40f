package ie.welvitec.welvitec_android.util.component;

/**
 * A hand-made dependency component: holds the module that provides a screen's objects
 * (kept alive by a {@link ComponentManager} while the screen shows).
 */
public abstract class BaseComponent<M> {

    /**
     * Fixed at construction; subclasses read it through getModule to build the screen's objects.
     */
    private final M module;

    protected BaseComponent(M module) {
        this.module = module;
    }

    protected M getModule() {
        return module;
    }
}
