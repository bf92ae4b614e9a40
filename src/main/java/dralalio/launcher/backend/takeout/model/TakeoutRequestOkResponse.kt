package dralalio.launcher.backend.takeout.model

import kotlinx.serialization.Serializable

/** The server took the data-export request; the export goes to this address. */
@Serializable
class TakeoutRequestOkResponse(val email: String)
