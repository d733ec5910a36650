package app.topics

import bg.c_2
import of.a0_2
import sf.m_2
import u1.a_2
import u1.b_2
import v6.j

abstract class TopicsManagerFutures {
    private class Api33Ext4JavaImpl(private val a: c_2) : TopicsManagerFutures() {
        fun getTopicsAsync(request: a_2): aa.a_2<b_2> {
            return j.g(w6.a_2.e(a0_2.a(m_2.a_5)) {
                // The request is forwarded as-is to N; no validation happens here.
                a.N(request)
            })
        }
    }
}
