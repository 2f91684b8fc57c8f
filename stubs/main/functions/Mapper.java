// Stand-in name for the arch-core Function that the fragment registry lookup implements.
package functions;

import androidx.arch.core.util.Function;

public interface Mapper extends Function {
}
