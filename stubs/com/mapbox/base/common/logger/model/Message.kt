// Stand-in for the common SDK's log message wrapper.
package com.mapbox.base.common.logger.model

class Message(val message: String)
