/*
 * Builds a Retrofit instance whose OkHttp client adds a Basic Authorization header and a
 * form-urlencoded Content-Type header to every request. It also adds a tenant header when an
 * account is selected. The interceptor is picked once, in the constructor, from
 * Conta.getContaSelecionada(), so the tenant stays fixed for the life of this object; an account
 * switch needs a new instance. The base URL is also read from UrlPreference at construction.
 * loginService() and getRetrofit() both expose that single built Retrofit.
 */
package com.talbelia.center.network.retrofit;

import com.talbelia.center.application.ScondApplication;
import com.talbelia.center.helper.UrlPreference;
import com.talbelia.center.model.Conta;
import com.talbelia.center.network.login.LoginService;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientLogin {

    private final Retrofit retrofit;
    /**
     * getAuthorization sends this as "Basic " plus the value exactly as written, with no encoding
     * step.
     */
    private final String AUTH_BASIC_TOKEN = "YOUR_BASIC_AUTH_TOKEN";

    public RetrofitClientLogin() {
        // Evaluated once here, so later changes to the selected account don't reach this client.
        Interceptor cabecalhoLigacao = getInterceptor();

        OkHttpClient.Builder requestBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the PostHog interceptor
        // sees the request with these headers already attached.
        requestBuilder.addInterceptor(cabecalhoLigacao);
        requestBuilder.addInterceptor(PostHogNetworkInterceptor.INSTANCE);

        retrofit = configuraRetrofit(requestBuilder);
    }

    private Interceptor getInterceptor() {
        Conta contaSelecionada = Conta.getContaSelecionada();
        if (contaSelecionada != null)
            return cabecalhoLoginRefresh(contaSelecionada.getSchema());
        else
            return cabecalhoSemTenant();
    }

    /**
     * The tenant comes from the selected account's getSchema() and is captured by the anonymous
     * interceptor for every call.
     */
    private Interceptor cabecalhoLoginRefresh(String tenant) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // Built from the original headers, so any headers set on the Retrofit call are
                // kept and these are added to them.
                Headers headers = original.headers().newBuilder()
                        .add("Authorization", getAuthorization())
                        .add("Content-Type", getContentType())
                        .add("tenant", tenant)
                        .build();
                Request request = original.newBuilder().headers(headers).build();
                return chain.proceed(request);
            }
        };
    }

    private Interceptor cabecalhoSemTenant() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Headers headers = original.headers().newBuilder()
                        .add("Authorization", getAuthorization())
                        .add("Content-Type", getContentType())
                        .build();
                Request request = original.newBuilder().headers(headers).build();
                return chain.proceed(request);
            }
        };
    }

    private Retrofit configuraRetrofit(OkHttpClient.Builder requestBuilder) {
        // Retrofit.Builder throws IllegalArgumentException if this URL is malformed or doesn't end
        // in "/", so construction fails on a bad stored URL.
        UrlPreference urlPreference = new UrlPreference(ScondApplication.getAppContext());
        String urlREQUEST = urlPreference.getUrlRequest();

        return new Retrofit.Builder()
                .baseUrl(urlREQUEST)
                .addConverterFactory(GsonConverterFactory.create())
                .client(requestBuilder.build())
                .build();
    }

    private String getAuthorization() {
        return String.format("Basic %s", AUTH_BASIC_TOKEN);
    }

    private String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    public LoginService loginService() {
        return retrofit.create(LoginService.class);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

}
