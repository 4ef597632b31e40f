package ie.welvitec.welvitec_android.model

import ie.welvitec.welvitec_android.model.net.ResponseServerModel

/** The server answered Success=false: its envelope, with the message for the user. */
class ServerError(val response: ResponseServerModel<*>) : Exception(response.userMessage)
