// Stand-in for the common SDK's log tag wrapper.
package com.mapbox.base.common.logger.model

class Tag(val tag: String)
