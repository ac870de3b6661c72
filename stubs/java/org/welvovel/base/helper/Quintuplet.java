// Replaces the Welvovel base library's Quintuplet: five values held together.
package org.welvovel.base.helper;

import lombok.Data;

@Data(staticConstructor = "of")
public class Quintuplet<A, B, C, D, E> {
    private final A first;
    private final B second;
    private final C third;
    private final D fourth;
    private final E fifth;
}
