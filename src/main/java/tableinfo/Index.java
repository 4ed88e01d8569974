/*
 * A named index, whether it is unique, and its columns in order.
 */
package tableinfo;

import java.util.List;

public record Index(String name, boolean unique, List<String> columns) {
}
