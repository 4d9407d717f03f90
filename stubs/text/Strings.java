// Stand-in for Kotlin's string concatenation helper.
package text;

public final class Strings {
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
