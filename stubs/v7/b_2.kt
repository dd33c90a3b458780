// Stand-in for the common SDK's log tag wrapper.
package v7

class b_2(val tag: String)
