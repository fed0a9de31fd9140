/*
 * Immutable pair of strings set at construction; only the first is exposed, through getFirst.
 */
package app.holder;

public class StringPairHolder {
    private String first;
    private String second;

    public StringPairHolder(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }
}
