// Stand-in for a library's reference holder (the value a kind-4 billing.MiscHelper guards).
package common;

public class Reference {
    public Object value;

    public Reference(Object value) {
        this.value = value;
    }
}
