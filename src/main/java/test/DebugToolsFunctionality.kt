package test

/** The actual implementation class for debug tools functionality. */
class DebugToolsFunctionality : DebugToolsFunctionalityInterface
