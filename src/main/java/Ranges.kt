/**
 * Clamps the value into the range; 15 limited by 0..10 yields 10.
 */
fun<T : Comparable<T>> T.limitBy(range: ClosedRange<T>): T =
    if (this < range.start) range.start
    else if (this > range.endInclusive) range.endInclusive
    else this
