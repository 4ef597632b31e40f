package ie.welvitec.welvitec_android.data.mappers

/** Turns one model into another. */
interface Mapper<I, O> {
    /**
     * Called once per input; the menu mappers return a new greenDAO row on each call.
     */
    fun map(input: I): O
}
