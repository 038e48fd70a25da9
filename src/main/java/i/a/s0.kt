package i.a

abstract class s0 : y() {
    var e: Long = 0L
    var f: Boolean = false

    var g: i.a.a.c_2<m0<*>>? = null

    // takes the first queued task, if any, and runs it
    fun s(): Boolean {
        val queue = g ?: return false
        var task: m0<*>? = null
        val head = queue.b
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            // Masking wraps the index, so the array size must stay a power of two.
            queue.b = (head + 1) and (elements.size - 1)
            task = element as m0<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun a(task: m0<*>) {
        val queue = g ?: i.a.a.c_2<m0<*>>().also { it -> g = it }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        queue.c = (elements.size - 1) and (tail + 1)
        val head = queue.b
        // Head equal to tail right after an insert means the buffer is full. With size 8 and head
        // 3, slots 3–7 move to 0–4 and slots 0–2 move to 5–7. Head becomes 0 and tail becomes 8.
        if (queue.c == head) {
            // the ring buffer is full: copy it into one of twice the size
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, 0, head)
            val current = queue.a
            current.copyInto(newElements, current.size - queue.b, 0, queue.b)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    /**
     * Unconfined uses count in the upper 32 bits and the others in the lower bits, so one Long
     * holds both. r() is true while any unconfined use is counted.
     */
    fun b(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

    fun c(unconfined: Boolean) {
        e += b(unconfined)
        if (!unconfined) f = true
    }

    fun a(unconfined: Boolean) {
        e -= b(unconfined)
        // Only the last release goes on. Shutdown runs only if a use with unconfined false was
        // ever counted.
        if (e > 0) return
        if (f0.a && e != 0L) throw AssertionError()
        if (f) {
            val loop = this as t0
            w1.a.set(null)
            loop.isCompleted = true
            if (f0.a && !loop.isCompleted) throw AssertionError()
            // closes the queue of the loop
            while (true) {
                val queued = loop._queue
                if (queued == null) {
                    // A failed compare-and-set means the queue changed in the meantime, so the
                    // loop reads it again.
                    if (!t0.h_2.compareAndSet(loop, null, v0.b)) continue
                } else if (queued is i.a.a.l_2<*>) {
                    queued.a()
                } else if (queued !== v0.b) {
                    val closed = i.a.a.l_2<Runnable>(8, true)
                    closed.a(queued as Runnable)
                    if (!t0.h_2.compareAndSet(loop, queued, closed)) continue
                }
                break
            }
            // runs the events that are still pending
            while (loop.w() <= 0L) {
            }
            val now = System.nanoTime()
            // reschedules the remaining delayed tasks
            while (true) {
                val delayed = loop._delayed as t0.c_2? ?: return
                val delayedTask = delayed.c() as t0.b? ?: break
                loop.a(now, delayedTask)
            }
            return
        }
    }

    fun r(): Boolean = e >= b(true)
}
