/*
 * Receives a response as a ResultListener and lets registered path nodes inspect it. Each node is
 * keyed by a dotted path that must start with "root" and must not end with a dot. On success the
 * loading indicator is hidden, any outer listener gets the raw text first, the text is stored on
 * the root node, and dispatch resolves every node's path against it before checking the nodes in
 * order. As a JsonNavigator it lets interceptors read any path of the last response.
 */
package net.sydalor;

import android.text.TextUtils;

import app.response.JsonNavigator;
import app.response.JsonSource;
import app.response.ResponseData;
import app.response.ResponseDataImpl;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.LoadingIndicator;

import net.ResultListener;

import util2.DebugLog;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ResultDispatcher implements ResultListener, JsonNavigator {

    private final LoadingIndicator loadingView;
    private final List<ResponseData> nodes = new ArrayList<>();
    private JsonPathNode pathResolver;
    private ResultListener listener;

    public ResultDispatcher(LoadingIndicator view) {
        this.loadingView = view;
        // The indicator stays visible from construction until onSuccess or onError hides it.
        if (this.loadingView != null)
            this.loadingView.show();
    }

    public ResultDispatcher addInterceptor(String path, ResponseInterceptor interceptor) {
        addNode(path, null, interceptor);
        return this;
    }

    @Override
    public JsonSource getChild(String name) throws JSONException {
        ResponseData result;
        if (TextUtils.isEmpty(name))
            result = findNode(ResponseKey.ROOT.path);
        else {
            // For example "root" and "root.me" pass, while "me.id" or "root." throw.
            if (!name.split("\\.", 2)[0].equals(ResponseKey.ROOT.path) || name.endsWith("."))
                throw new IllegalArgumentException(String.format("节点(%s)名称必须以root开头，且不能以\".\"结尾", name));
            // Registered nodes come first; otherwise the path is read from the last response, and
            // before any response the result is null.
            if ((result = findNode(name)) == null && pathResolver != null)
                result = resolve(name);
        }
        return result;
    }

    private ResponseData findNode(String name) {
        ResponseData result = null;
        for (ResponseData data : nodes) {
            if (data.getKey().equals(name)) {
                result = data;
                break;
            }
        }
        return result;
    }

    @Override
    public void onSuccess(String result) {
        if (loadingView != null)
            loadingView.hide();
        if (listener != null)
            listener.onSuccess(result);

        DebugLog.put("服务器返回结果：", result);
        // The root node is created on the first response and reused after that, keeping any
        // interceptor already set on it.
        ResponseData data = findNode(ResponseKey.ROOT.path);
        if (data == null)
            addNode(ResponseKey.ROOT.path, result, null);
        else
            data.setJson(result);

        try {
            // A JSONException from resolving node paths is printed and not passed to onError.
            dispatch(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        if (loadingView != null)
            loadingView.hide();
        // The toast is shown on every failure, whether or not a listener is set.
        ToastUtils.showShort(R.string.request_failed);
        if (listener != null)
            listener.onError(e);
        e.printStackTrace();
    }

    public ResultDispatcher setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    private void addNode(String name, String json, ResponseInterceptor validator) {
        if (TextUtils.isEmpty(name))
            name = ResponseKey.ROOT.path;

        if (!name.split("\\.", 2)[0].equals(ResponseKey.ROOT.path) || name.endsWith("."))
            throw new IllegalArgumentException(String.format("节点(%s)名称必须以root开头，且不能以\".\"结尾", name));
        ResponseDataImpl data;
        // Adding an existing path again replaces both its JSON and its validator, so a path holds
        // at most one interceptor.
        if ((data = (ResponseDataImpl) findNode(name)) != null) {
            data.setJson(json);
            data.setValidator(validator);
        } else {
            data = new ResponseDataImpl();
            data.setKey(name);
            data.setJson(json);
            data.setValidator(validator);
            nodes.add(data);
        }
    }

    private ResponseData resolve(String name) throws JSONException {
        String json = pathResolver.resolve(name);
        ResponseDataImpl data = new ResponseDataImpl();
        // The resolved node has no key or validator and is not kept in nodes.
        data.setJson(json);
        return data;
    }

    private void dispatch(String json) throws JSONException {
        // A new tree for each response drops the children cached from the previous one.
        pathResolver = new JsonPathNode(ResponseKey.ROOT.path, ResponseKey.ROOT.path, json);
        for (ResponseData data : nodes) {
            // A path missing from the response sets that node's JSON to null.
            data.setJson(pathResolver.resolve(data.getKey()));
        }
        // the first node returning true stops the remaining ones
        for (ResponseData data : nodes) {
            if (data.isValid(this)) {
                return;
            }
        }
    }
}
