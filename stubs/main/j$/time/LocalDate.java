// Stand-in for the desugared library's date class that the code imports (the desugar library is an
// Android build step, not a served package): hands on to java.time.LocalDate.
package j$.time;

public final class LocalDate {
    final java.time.LocalDate value;

    LocalDate(java.time.LocalDate value) {
        this.value = value;
    }

    public static LocalDate now() {
        return new LocalDate(java.time.LocalDate.now());
    }
}
