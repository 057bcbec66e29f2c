package app.message

/** The message a failed player state shows. */
class ErrorMessage(val msg: String)
