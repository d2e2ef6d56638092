/*
 * Retrofit endpoints for the logged-in user's data. getConta GETs a Usuario by integer id.
 * alterarSenha PUTs an AlteraSenha body, with the path id taken from its senha argument.
 */
package com.talbelia.center.network.meusDados;

import com.talbelia.center.model.AlteraSenha;
import com.talbelia.center.model.Usuario;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface MeusDadosService {
    @GET("api/v1/usuarios/me/integrador/{id}")
    Call<Usuario> getConta(
            @Path("id") Integer id);

    @PUT("public/usuarios/alterar_senha/{id}")
    Call<ResponseBody> alterarSenha(@Body AlteraSenha data,
                                    @Path("id") String senha
    );
}
