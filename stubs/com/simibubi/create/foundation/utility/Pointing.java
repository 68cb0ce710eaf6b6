// Stand-in for Create's Pointing: where a Ponder control window points.
package com.simibubi.create.foundation.utility;

public enum Pointing {
    UP, LEFT, DOWN, RIGHT
}
