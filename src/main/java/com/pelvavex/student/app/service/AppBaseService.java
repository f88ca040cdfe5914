package com.pelvavex.student.app.service;

import com.jess.arms.base.i;

/**
 * Adds nothing except an empty override of b().
 */
public class AppBaseService extends i {

    @Override
    public void b() {
    }

}
