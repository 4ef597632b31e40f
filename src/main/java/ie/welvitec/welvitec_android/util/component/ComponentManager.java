/*
 * Holds at most one component instance. create stores it, replacing any earlier one, get returns
 * it and clear drops it. Both get and clear throw IllegalStateException while nothing is held.
 */
package ie.welvitec.welvitec_android.util.component;

public class ComponentManager<T> {

    private T component;

    public T get() {
        if(component == null) {
            throw new IllegalStateException("Should be create before get.");
        }

        return component;
    }

    public void clear() {
        if(component == null) {
            throw new IllegalStateException("Should be create before clear.");
        }
        component = null;
    }

    public void create(T component) {
        this.component = component;
    }

}
