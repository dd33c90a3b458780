// Stand-in for the common SDK's log message wrapper.
package v7

class a(val message: String)
