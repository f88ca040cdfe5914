package com.pelvavex.student.app.service;

import com.jess.arms.base.BaseService;

/**
 * Adds nothing except an empty override of init().
 */
public class AppBaseService extends BaseService {

    @Override
    public void init() {
    }

}
