// Stand-in for the measurement library's consent sources (measurement is a service not rebuilt
// here): where a consent setting came from, each with the one symbol it is written as.
package consent;

public enum ConsentSource {
    UNSET('0'),
    TCF('1'),
    API('2'),
    MANIFEST('3'),
    INITIALIZATION('4');

    public final char symbol;

    ConsentSource(char symbol) {
        this.symbol = symbol;
    }
}
