/*
 * Fixed-type list entity that carries no data and always reports item type -1.
 */
package com.tordatec.feicztq.adapter.entity;

import o5.b;

public class BlankEntity implements b {

    @Override
    public int getItemType() {
        return -1;
    }
}
