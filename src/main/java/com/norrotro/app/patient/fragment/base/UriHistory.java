/*
 * Keeps visited URIs as a stack on a Vector, with the last element as the current page. push drops
 * null and any URI whose scheme, authority and path match an entry already held, so differences in
 * query or fragment add no entries. findDistance counts from the top, and BackClickListener pops
 * that many entries to go back.
 */
package com.norrotro.app.patient.fragment.base;

import android.net.Uri;

import java.util.EmptyStackException;
import java.util.Vector;

/**
 * 网址历史记录.
 */
public class UriHistory extends Vector<Uri> {

    /**
     * 是否缺少网页历史.
     */
    public boolean hasNoHistory() {
        return isEmpty();
    }

    /**
     * 取得当前要阅览的网页.
     */
    public synchronized Uri peek() {
        int len = size();
        try {
            // On an empty list the index is -1, and the resulting ArrayIndexOutOfBoundsException
            // is turned into EmptyStackException.
            return (Uri) elementData[len - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new EmptyStackException();
        }
    }

    /**
     * 后退
     */
    public synchronized Uri pop() {
        Uri top;
        int len = size();
        if (len == 0) {
            throw new EmptyStackException();
        }

        top = (Uri) elementData[len - 1];

        // Clearing the slot drops the reference, and bumping modCount makes live iterators fail
        // fast.
        elementData[len - 1] = null;
        modCount++;
        elementCount--;

        return top;
    }

    /**
     * 前进.
     */
    public void push(Uri url) {
        if (findDistance(url) == -1 && url != null) {
            addElement(url);
        }
    }

    /**
     * 查找指定的对象，如果不存在该对象则返回-1.
     *
     * @param url 网址.
     * @return 找到的对象与当前栈顶对象的距离.
     */
    public synchronized int findDistance(Uri url) {
        Object[] elements = elementData;
        int len = elementCount;
        Uri uri;

        if (url != null) {
            String target = url.getScheme() + url.getAuthority() + url.getPath();
            for (int i = len - 1; i >= 0; i--) {
                uri = (Uri) elementData[i];

                if (target.equals(uri.getScheme() + uri.getAuthority() + uri.getPath())) {
                    // The top counts as 1: with A, B, C held, C gives 1 and A gives 3.
                    return len - i;
                }
            }
        } else {
            for (int i = len - 1; i >= 0; i--) {
                if (elements[i] == null) {
                    return len - i;
                }
            }
        }
        return -1;
    }
}
