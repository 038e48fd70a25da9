package i.a

class o1 : i.a.a.h(), a1 {
    override fun b(): o1 = this
    override fun a(): Boolean = true
    override fun toString(): String = if (f0.b) a("Active") else super.toString()

    // describes the given state followed by the nodes of the list
    fun a(state: String): String {
        val sb = StringBuilder()
        sb.append("List{")
        sb.append(state)
        sb.append("}[")
        var first = true
        // Walks the circular list from c() back to this node and prints only j1 entries. Two such
        // entries give "List{Active}[x, y]".
        var cur = c() as i.a.a.j
        while (cur != this) {
            if (cur is j1) {
                if (first) first = false else sb.append(", ")
                sb.append(cur)
            }
            cur = cur.d()
        }
        sb.append("]")
        return sb.toString()
    }
}
