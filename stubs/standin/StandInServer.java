// Stand-in for the app's server (the condominium's API), which can't be had here. A small HTTP
// server on this machine that holds the data of a JSON file in memory and answers the endpoints
// that the app calls under its base URL, one route each, as a store: nothing is answered from code.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * The data file is one JSON object: each key a collection, an array of items (each with an "id")
 * or a single value. "usuarios" holds who may sign in: e-mail, senha, authorities (carried in the
 * token), pessoaId and contas.
 * <p>
 * Each row of {@link #ROUTES} is "METHOD path Return collection [field=source ...]", the path and
 * return type as the app's service declares them. A placeholder in the path is named after the item
 * field it narrows by ({id}: the item's id); {filter} is the app's Base64 JSON filter, whose page and
 * size page the answer and whose ids (id, idX or xId) narrow the items. An item that
 * lacks a field is not narrowed by it. "collection.field" answers that field of the item found.
 * "field=@x" narrows by (and stores with) the signed-in user's x; "field=key" narrows by the
 * filter's key (a flag too); "count(options[.option],votes.field[,votes' item field])[->into]" counts
 * the stored votes of each option of the item found.
 * <p>
 * What a route does follows from its method, path and return type: GET a List gives the narrowed
 * items, a Content page gives them in a page, a Boolean whether any is there, anything else the
 * first one (404 when none); POST (and PUT without an {id}) stores the body with the next id; PUT
 * replaces the item's fields with the body's; DELETE removes it. Sign-in is POST {@value #SIGN_IN} (form username, password),
 * standing for the sign-in of the app's JavaScript side; every other route needs a token it issued.
 */
public class StandInServer {
    public static final String SIGN_IN = "auth/app/login";
    static final String REFRESH = "auth/app/refresh-session";

    static final String ROUTES = """
        GET    portas/pessoa_logada                                 ConfigPorta                 configPortas pessoaId=@pessoaId
        POST   portas/abrir                                         ResponseBody                aberturasPortas pessoaId=@pessoaId
        GET    portas/status/{portaId}                              String                      statusPortas.status
        GET    portas/qrcode/{identificadorQrcode}                  ConfigPorta                 configPortas
        GET    agendamentos_areas_comuns/agendamentos/{filter}      Content                     agendamentos
        GET    agendamentos_areas_comuns/area_comum/calendar/{filter} List<AgendaAreaComum>     agendamentos
        GET    impedimentos/bloqueados/periodo/{filter}             List<Impedimento>           impedimentos
        GET    api/v1/regras-agendamento/area-comum/{idAreaComum}   RegraAgendamento            regrasAgendamento
        GET    regraagendamentos/requer_aprovacao                   Boolean                     requerAprovacao
        GET    api/v1/regras-agendamento/{id}/termos-uso            ResponseBody                regrasAgendamento.termosUso
        POST   agendamentos_areas_comuns/create                     AgendaAreaComum             agendamentos
        GET    agendamentos_areas_comuns/agendamento_dto/{id}       AgendaAreaComum             agendamentos
        PUT    agendamentos_areas_comuns/update/{id}                AgendaAreaComum             agendamentos
        PUT    agendamentos_areas_comuns/mediar/{id}                ResponseBody                agendamentos
        DELETE agendamentos_areas_comuns/{id}                       ResponseBody                agendamentos
        GET    areas_comuns/agendaveis                              List<AreaComum>             areasComuns
        GET    areas_comuns/max_visitante_mes/{idAreaComum}/{mes}   RetornoPadrao               maxVisitantesMes
        GET    areas/pessoa_logada                                  List<Area>                  areas
        GET    areas/pessoa_logada/lista_convidados                 List<Area>                  areas
        GET    assembleias/filter/{filter}                          Content                     assembleias encerrada=flag
        DELETE assembleias/{id}                                     ResponseBody                assembleias
        PUT    assembleias/cancelar/{assembleiaId}                  ResponseBody                cancelamentosAssembleias
        GET    assembleias/{id}/ata/{nomeAta}                       Assembleia                  assembleias
        GET    assembleias/itens/filter/{filter}                    Content                     pautas assembleiaId=id
        GET    assembleias/itens/{id}                               AssembleiaPauta             pautas
        GET    assembleias/itens/{itemAssembleiaId}/anexos          List<Anexo>                 anexosPautas
        GET    assembleias/itens/{itemAssembleiaId}/voto            AssembleiaVoto              votosPautas pessoaId=@pessoaId
        POST   assembleias/itens/{itemAssembleiaId}/votar/{opcaoVotoId} ResponseBody            votosPautas pessoaId=@pessoaId
        GET    assembleias/itens/opcao_voto/{opcaoVotoId}/anexo/{nome} Anexo                    anexosOpcoesVoto
        GET    assembleias/itens/{id}/resultados                    MutableList<ResultadoOpcaoVoto> pautas count(assembleiaItemOpcaoVotos.assembleiaOpcaoVoto,votosPautas.opcaoVotoId,itemAssembleiaId)
        GET    assembleias/itens/{pauta.id}/discuta                 List<AssembleiaPautaDiscuta> discussoesPautas
        POST   assembleias/itens/discuta                            ResponseBody                discussoesPautas
        GET    cftv/testeConexao/{cftvId}/{codigoCamera}            ChaveVirtual                imagensCftv
        GET    configcameras/allconfigcameras_cftv                  List<ConfigCameras>         configCameras
        GET    configcameras/camera_benuvem/{cameraId}              CameraBenuvem               camerasBenuvem
        GET    categorias_chamados                                  List<CategoriaChamado>      categoriasChamados
        GET    chamados/filter/{filter}                             Content                     chamados fechada=flag
        POST   chamados                                             Chamado                     chamados
        GET    chamados/{id}                                        Chamado                     chamados
        GET    chamados/{chamadoId}/respostas                       List<RespostaChamado>       respostasChamados
        GET    chamados/anexo/{chamadoId}/{nome}                    Anexo                       anexosChamados
        POST   respostas_chamados                                   RespostaChamado             respostasChamados
        GET    configuracoes                                        Configuracoes               configuracoes
        GET    timezones/{id}                                       TimeZone                    timezones
        GET    configuracoes/psim                                   ConfigPsim                  configPsim
        GET    api/v1/correspondencias/unidade-pessoa/{filter}      Content                     correspondencias entregue=type
        GET    unidades/unidade_divisao/{divisaoId}                 List<Unidade>               unidades
        GET    correspondencias/{id}                                Correspondencia             correspondencias
        POST   dispositivos/abrirPortaCorrespondencia               Compartimento               aberturasCompartimentos
        GET    dispositivos/carregarTamanhosCompartimento/{dispositivoId} List<TamanhoCompartimento> tamanhosCompartimentos
        POST   correspondencias                                     ResponseBody                correspondencias
        PUT    correspondencias/{id}                                Correspondencia             correspondencias
        GET    correspondencias/comprovante/{id}                    ComprovanteCorrespondencia  comprovantesCorrespondencias
        POST   correspondencias/acionar_box_ai                      Boolean                     acionamentosBoxAi
        GET    dispositivos                                         List<Dispositivo>           dispositivos
        GET    dispositivos/locker_sem_caixa_correio_inteligente    List<Dispositivo>           dispositivos
        GET    dispositivos/login_locker/{pessoaId}                 LoginLocker                 loginsLocker
        GET    documentos/filter/{filter}                           Content                     documentos
        GET    documentos/{id}                                      Documentos                  documentos
        POST   documentos                                           Documentos                  documentos
        PUT    documentos/{id}                                      ResponseBody                documentos
        DELETE documentos/{id}                                      ResponseBody                documentos
        GET    documentos/{documentoId}/anexo/{nome}                Anexo                       anexosDocumentos
        DELETE documentos/anexo/{id}                                ResponseBody                anexosDocumentos
        GET    documentos/armazenamento                             UsoArmazenamento            usoArmazenamento
        GET    documentos/categorias                                List<CategoriaDocumentos>   categoriasDocumentos
        POST   documentos/categorias                                CategoriaDocumentos         categoriasDocumentos
        PUT    documentos/categorias/{id}                           CategoriaDocumentos         categoriasDocumentos
        DELETE documentos/categorias/{id}                           ResponseBody                categoriasDocumentos
        POST   documentos/subcategorias                             SubCategoriaDocumentos      subcategoriasDocumentos
        PUT    documentos/subcategorias/{id}                        SubCategoriaDocumentos      subcategoriasDocumentos
        DELETE documentos/subcategorias/{id}                        ResponseBody                subcategoriasDocumentos
        GET    enderecos/tipo/{tipoEndereco}                        EnderecoContato             enderecos pessoaId=@pessoaId
        GET    enderecos/cep/{cep}                                  EnderecoContato             ceps
        POST   enderecos                                            EnderecoContato             enderecos pessoaId=@pessoaId
        GET    enquetes/filter/{filter}                             Content                     enquetes encerrada=flag
        GET    enquetes/{id}                                        Enquete                     enquetes
        GET    enquetes/visualizar/{id}                             Enquete                     enquetes
        GET    enquetes/resultado/{id}                              Enquete                     enquetes count(opcoesVoto,votosEnquetes.enqueteOpcaoVotoId)->resultados
        POST   enquetes                                             ResponseBody                enquetes
        POST   enquetes/votar                                       ResponseBody                votosEnquetes pessoaId=@pessoaId
        DELETE enquetes/{id}                                        ResponseBody                enquetes
        PUT    enquetes/{id}                                        Enquete                     enquetes
        GET    escolaridades                                        List<Escolaridade>          escolaridades
        GET    estados_civis                                        List<EstadoCivil>           estadosCivis
        GET    eventos/pessoa_logada                                EventoDTO                   eventos pessoaId=@pessoaId
        POST   eventos/pessoa                                       EventoPessoa                eventosPessoas pessoaId=@pessoaId
        POST   eventos/pessoa/localizacao                           String                      localizacoes pessoaId=@pessoaId
        GET    eventospsim/pessoa_logada/{filter}                   Content                     eventosPsim pessoaId=@pessoaId
        GET    grupos_pessoas                                       List<GrupoPessoa>           gruposPessoas
        POST   lgpd_aceites                                         LGPDAceite                  lgpdAceites pessoaId=@pessoaId
        GET    lgpd_aceites/filter/{filter}                         Content                     lgpdAceites pessoaId=@pessoaId
        GET    lgpd_aceites/{id}                                    LGPDAceite                  lgpdAceites
        GET    lista_convidados/filter/{filter}                     Content                     listasConvidados concluida=flag
        DELETE lista_convidados/{id}                                ResponseBody                listasConvidados
        POST   lista_convidados                                     ListaConvidadosDTO          listasConvidados
        GET    lista_convidados/{id}                                ListaConvidados             listasConvidados
        PUT    lista_convidados/{id}                                ListaConvidadosDTO          listasConvidados
        DELETE lista_convidados/convidado/{id}                      ResponseBody                convidadosListas
        POST   lista_convidados/convidado                           VisitanteListaConvidados    convidadosListas
        PUT    lista_convidados/{listaConvidados.id}/convidado/{id} ResponseBody                convidadosListas
        POST   admin/v1/integrador/meta-business/whatsapp/mensagens ResponseBody                mensagensWhatsapp
        POST   admin/v1/integrador/meta-business/whatsapp/mensagens/batch ResponseBody          mensagensWhatsapp
        GET    admin/v1/integrador/meta-business/accounts/tenant/{tenant} MetaAccountStatus     contasMeta
        GET    contas/tipo_conta                                    String                      usuarios.tipoConta id=@id
        GET    pessoas/moradores/{filter}                           Content                     pessoas responsavelId=@pessoaId
        POST   pessoas/morador                                      Pessoa                      pessoas responsavelId=@pessoaId
        PUT    pessoas/morador/{id}                                 Pessoa                      pessoas
        DELETE pessoas/morador/{id}                                 Boolean                     pessoas responsavelId=@pessoaId
        GET    pessoas/habilitar_notificacoes                       Boolean                     habilitarNotificacoes
        POST   pessoas/foto_facial                                  Boolean                     fotosFaciais
        GET    pessoas/foto_facial                                  FotoFacial                  fotosFaciais pessoa.id=@pessoaId
        GET    pessoas/foto_facial/{pessoa.id}                      FotoFacial                  fotosFaciais
        POST   app_players                                          AppPlayer                   appPlayers pessoaId=@pessoaId
        POST   app_players/remover                                  String                      appPlayersRemovidos
        POST   app_players/ramal/{ramal}/{playerId}                 ResponseBody                ramaisAppPlayers
        POST   registro_chamadas/duracao                            ResponseBody                duracoesChamadas
        GET    app_players/onesignal_config                         OneSignalConfig             oneSignalConfig
        GET    app_players/player/{playerId}                        Boolean                     appPlayers
        PUT    app_players/receber_chamada                          Boolean                     receberChamadas pessoaId=@pessoaId
        GET    perfis/pessoa/{pessoaId}                             Perfil                      perfis
        GET    pessoas/pessoa_logada                                Pessoa                      pessoas id=@pessoaId
        GET    pessoas/unidade/{unidadeId}                          List<Pessoa>                pessoas
        GET    pessoas/{id}                                         Pessoa                      pessoas
        GET    api/v1/pessoas/{filter}                              Content                     pessoas
        DELETE pessoas/excluir_conta                                ResponseBody                usuarios id=@id
        GET    pessoas/filter_pessoas_dto/{filter}                  List<Pessoa>                pessoas
        GET    pets/pessoa_unidade/{pessoaUnidade.id}               List<Pet>                   pets
        GET    pets/{id}                                            Pet                         pets
        POST   pets                                                 Pet                         pets
        PUT    pets/{id}                                            Pet                         pets
        DELETE pets/{id}                                            ResponseBody                pets
        GET    previsaoVisitas/filter/{filter}                      Content                     previsoesVisitas concluida=flag
        POST   previsaoVisitas                                      PrevisaoVisita              previsoesVisitas
        GET    previsaoVisitas/{id}                                 PrevisaoVisita              previsoesVisitas
        PUT    previsaoVisitas/{id}                                 PrevisaoVisita              previsoesVisitas
        POST   previsaoVisitas/{previsaoVisitaId}/autorizar_entrada/{autorizado} Any            autorizacoesEntrada pessoaId=@pessoaId
        GET    previsaoVisitas/visitante/by_documento_when_not_in_unidade/{documento}/{unidadeId} Visitante visitantes
        GET    api/v1/visitantes/{filter}                           ContentPaginado<Visitante?> visitantes
        DELETE previsaoVisitas/desativar/{id}                       ResponseBody                previsoesVisitas
        GET    previsaoVisitas/autorizar_entrada/{id}               PrevisaoVisitaDTO           previsoesVisitas
        GET    previsaoVisitas/chave/{previsaoVisitaId}             ChaveVirtual                chavesVirtuais
        POST   visitante_pre_cadastro                               AutoCadastroVisitante       autoCadastros
        PUT    visitante_pre_cadastro/{id}                          AutoCadastroVisitante       autoCadastros
        POST   visitante_pre_cadastro/autorizar                     ResponseBody                autorizacoesAutoCadastros
        GET    visitante_pre_cadastro/filter/{filter}               Content                     autoCadastros cadRealizado=flag
        GET    visitante_pre_cadastro/dto/{id}                      AutoCadastroVisitante       autoCadastros
        DELETE visitante_pre_cadastro/{id}                          ResponseBody                autoCadastros
        GET    recados/filter/{filter}                              Content                     recados
        GET    recados/{id}                                         Recado                      recados
        GET    recados/divisoes                                     List<Divisao>               divisoes
        GET    recados/unidades/{divisoesId}                        List<Unidade>               unidades
        POST   recados                                              Recado                      recados
        PUT    recados/{id}                                         ResponseBody                recados
        POST   recados/{recadoId}/visualizacao                      ResponseBody                visualizacoesRecados pessoaId=@pessoaId
        GET    recados/anexo/{recadoId}/{nome}                      Anexo                       anexosRecados
        DELETE recados/{id}                                         ResponseBody                recados
        DELETE recados/anexo/{id}                                   ResponseBody                anexosRecados
        GET    registro_chamada/filter/{filter}                     Content                     registrosChamadas
        GET    api/v1/registro-chamadas/controle-chamada-status     ControleChamadaResponse     controleChamada
        GET    seguranca/protecao-tela                              Boolean                     protecaoTela
        GET    skins/skin_condominio                                ConfigSkin                  skin
        GET    skins/telefone_whatsapp/{integradorId}               ConfigSkin                  skin
        PUT    unidades/{id}                                        Unidade                     unidades
        POST   recados/upload/{recadoId}                            ResponseBody                anexosRecados
        POST   chamados/upload/{chamadoId}                          ResponseBody                anexosChamados
        POST   documentos/upload/{documentoId}                      ResponseBody                anexosDocumentos
        GET    api/v1/usuarios/logado                               Usuario                     usuarios id=@id
        GET    api/v1/usuarios/me/integrador/{integradorId}         Usuario                     usuarios id=@id
        PUT    public/usuarios/alterar_senha/{usuarioId}            ResponseBody                alteracoesSenhas
        GET    veiculos/pessoa_unidade/{pessoaUnidade.id}           List<Veiculo>               veiculos
        GET    veiculos/{id}                                        Veiculo                     veiculos
        POST   veiculos                                             Veiculo                     veiculos
        PUT    veiculos/{id}                                        Veiculo                     veiculos
        DELETE veiculos/{id}                                        String                      veiculos
        GET    versoes_app/existe_atualizacao/{integradorId}/{versao}/{so} Boolean              atualizacoesApp
        GET    versoes_app/app_customizado/{so}/{pacote}            Boolean                     appsCustomizados
        """;

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final List<String[]> routes = new ArrayList<>();
    private final JsonObject store;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final HttpServer server;

    public StandInServer(int port, String data) throws IOException {
        store = JsonParser.parseString(data).getAsJsonObject();
        for (String row : ROUTES.strip().split("\n")) routes.add(row.trim().split("\\s+"));
        // the most literal segments first, so "documentos/categorias" wins over "documentos/{id}"
        routes.sort((a, b) -> Long.compare(literals(b[1]), literals(a[1])));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    public StandInServer start() { server.start(); return this; }

    public void stop() { server.stop(0); }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    private static long literals(String path) { return List.of(path.split("/")).stream().filter(s -> !s.startsWith("{")).count(); }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        int[] status = {200};
        String answer;
        synchronized (this) {
            try {
                answer = answer(method, path, ex.getRequestHeaders().getFirst("Authorization"),
                        ex.getRequestHeaders().getFirst("Content-Type"), body, status);
            } catch (RuntimeException bad) {
                status[0] = 400;
                answer = message(String.valueOf(bad.getMessage()));
            }
        }
        System.out.println("stand-in server: " + method + " " + path + " -> " + status[0]);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer.startsWith("{") || answer.startsWith("[") || answer.startsWith("\"") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(status[0], bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private String answer(String method, String path, String authorization, String type, byte[] body, int[] status) {
        if (method.equals("POST") && (path.equals(SIGN_IN) || path.equals(REFRESH))) {
            Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
            JsonObject user = path.equals(SIGN_IN) ? signIn(form.get("username"), form.get("password")) : refreshTokens.remove(form.get("refresh_token"));
            // Like the 401 below, this gives a JSON message body but no WWW-Authenticate header,
            // which HTTP requires on a 401.
            if (user == null) return fail(status, 401, path.equals(SIGN_IN) ? "E-mail ou senha inválidos." : "Sessão expirada.");
            return session(user).toString();
        }
        // A session never expires here: the payload has no exp claim, and tokens stay in memory
        // until the server stops. A refresh token, by contrast, is removed when used, so it works
        // once.
        JsonObject user = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (user == null) return fail(status, 401, "Não autenticado.");
        for (String[] route : routes) {
            Map<String, String> params = route[0].equals(method) ? match(route[1], path) : null;
            if (params != null) return run(route, params, user, type, body, status);
        }
        return fail(status, 404, "Não encontrado: " + path);
    }

    private JsonObject signIn(String email, String password) {
        for (JsonElement user : collection("usuarios")) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("email").getAsString().equalsIgnoreCase(String.valueOf(email)) && u.get("senha").getAsString().equals(password)) return u;
        }
        return null;
    }

    /** A token whose payload carries the user's authorities, as the app's Permission reads it. */
    private JsonObject session(JsonObject user) {
        JsonObject payload = new JsonObject();
        payload.add("sub", user.get("email"));
        payload.add("authorities", user.get("authorities"));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The token looks like a JWT with alg none, but its third part is random bytes rather than
        // the empty signature an unsecured JWT has. It counts only as a key of tokens, and the
        // server never reads its payload back.
        String token = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + "." + random();
        String refresh = random();
        tokens.put(token, user);
        refreshTokens.put(refresh, user);
        JsonObject session = new JsonObject();
        session.addProperty("access_token", token);
        session.addProperty("refresh_token", refresh);
        session.add("contas", user.has("contas") ? user.get("contas") : new JsonArray());
        return session;
    }

    private static String random() {
        byte[] bytes = new byte[18];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String run(String[] route, Map<String, String> params, JsonObject user, String type, byte[] body, int[] status) {
        String method = route[0], returns = route[2];
        String[] target = route[3].split("\\.", 2);
        String name = target[0];
        JsonObject filter = filter(params.remove("filter"));
        Map<String, String> narrow = new LinkedHashMap<>(params);
        Map<String, JsonElement> own = new LinkedHashMap<>();
        String count = null;
        for (String filterKey : filter.keySet()) {
            if (filterKey.matches("id|id[A-Z].*|.*Id")) narrow.put(filterKey, value(filter.get(filterKey)));
        }
        for (int i = 4; i < route.length; i++) {
            String[] rule = route[i].split("=", 2);
            if (rule[0].startsWith("count(")) count = route[i];
            else if (rule[1].startsWith("@")) own.put(rule[0], user.get(rule[1].substring(1)));
            else narrow.put(rule[0], narrow.containsKey(rule[1]) ? narrow.remove(rule[1]) : value(filter.get(rule[1])));
        }
        switch (method) {
            case "GET": {
                JsonElement data = store.get(name);
                if (data == null) data = new JsonArray();
                if (!data.isJsonArray()) return data.toString();
                List<JsonObject> found = find(data.getAsJsonArray(), narrow, own);
                if (count != null) return count(count, found, status);
                if (returns.matches("(Mutable)?List<.*")) return GSON.toJson(found);
                if (returns.startsWith("Content")) return page(found, filter).toString();
                // A Boolean route answers the bare text true or false. Because that text does not
                // start with a brace, bracket or quote, handle sends it as text/plain rather than
                // application/json.
                if (returns.equals("Boolean")) return String.valueOf(!found.isEmpty());
                if (found.isEmpty()) return fail(status, 404, "Não encontrado.");
                JsonElement item = target.length > 1 ? found.get(0).get(target[1]) : found.get(0);
                if (item == null) item = JsonNull.INSTANCE;
                return returns.equals("ResponseBody") && item.isJsonPrimitive() ? item.getAsString() : item.toString();
            }
            case "DELETE": {
                List<JsonObject> found = find(collection(name), narrow, own);
                if (found.isEmpty()) return fail(status, 404, "Não encontrado.");
                found.forEach(collection(name)::remove);
                return reply(returns, found.get(0));
            }
            default: {
                JsonElement sent = type != null && type.startsWith("multipart/") ? parts(type, body) : body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (method.equals("PUT") && params.containsKey("id")) {
                    List<JsonObject> found = find(collection(name), narrow, own);
                    if (found.isEmpty()) return fail(status, 404, "Não encontrado.");
                    JsonObject item = found.get(0);
                    JsonElement id = item.get("id");
                    // Unlike HTTP PUT, which replaces the whole resource, this merges. Fields the
                    // body leaves out keep their stored values, and the stored id is put back even
                    // if the body sent another.
                    sent.getAsJsonObject().entrySet().forEach(field -> item.add(field.getKey(), field.getValue()));
                    item.add("id", id);
                    return reply(returns, item);
                }
                JsonObject last = null;
                for (JsonElement each : sent.isJsonArray() ? sent.getAsJsonArray() : List.of(sent)) {
                    last = each.isJsonObject() ? each.getAsJsonObject() : new JsonObject();
                    for (Map.Entry<String, String> param : params.entrySet()) last.add(param.getKey(), json(param.getValue()));
                    own.forEach(last::add);
                    last.add("id", nextId(collection(name)));
                    collection(name).add(last);
                }
                return reply(returns, last == null ? new JsonObject() : last);
            }
        }
    }

    /** The items that carry each narrowing field with that value (or lack it), and each own field with that value. */
    private static List<JsonObject> find(JsonArray items, Map<String, String> narrow, Map<String, JsonElement> own) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            boolean keep = narrow.entrySet().stream().allMatch(e -> e.getValue() == null || field(item, e.getKey()) == null || e.getValue().equals(value(field(item, e.getKey()))))
                    && own.entrySet().stream().allMatch(e -> value(e.getValue()) != null && value(e.getValue()).equals(value(field(item, e.getKey()))));
            if (keep) found.add(item);
        }
        return found;
    }

    /** count(options[.option],votes.field[,item field])[->into]: each option of the item with the number of its stored votes. */
    private String count(String rule, List<JsonObject> found, int[] status) {
        if (found.isEmpty()) return fail(status, 404, "Não encontrado.");
        String[] parts = rule.replaceAll("^count\\(|\\)(->.*)?$", "").split(",");
        String[] list = parts[0].split("\\.", 2), votes = parts[1].split("\\.", 2);
        String parent = value(found.get(0).get("id"));
        JsonArray results = new JsonArray();
        JsonElement options = found.get(0).get(list[0]);
        for (JsonElement each : options == null || !options.isJsonArray() ? new JsonArray() : options.getAsJsonArray()) {
            JsonObject option = list.length > 1 ? field(each.getAsJsonObject(), list[1]).getAsJsonObject() : each.getAsJsonObject();
            String id = value(option.get("id"));
            long count = collection(votes[0]).asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(v -> id != null && id.equals(value(field(v, votes[1]))) && (parts.length < 3 || parent.equals(value(field(v, parts[2])))))
                    .count();
            JsonObject result = new JsonObject();
            result.add("descricao", option.get("descricao"));
            result.addProperty("quantidadeVotos", count);
            results.add(result);
        }
        if (!rule.contains("->")) return results.toString();
        JsonObject item = found.get(0).deepCopy();
        item.add(rule.substring(rule.indexOf("->") + 2), results);
        return item.toString();
    }

    private static JsonObject page(List<JsonObject> items, JsonObject filter) {
        int page = filter.has("page") ? filter.get("page").getAsInt() : 0;
        int size = filter.has("size") ? filter.get("size").getAsInt() : 20;
        JsonArray content = new JsonArray();
        // No totalElements or totalPages are given, only content, pageable.pageNumber, first and
        // last. For example, 45 items with page 2 and size 20 give items 41 to 45, and last is
        // true because 60 >= 45.
        items.stream().skip((long) page * size).limit(size).forEach(content::add);
        JsonObject answer = new JsonObject();
        answer.add("content", content);
        JsonObject pageable = new JsonObject();
        pageable.addProperty("pageNumber", page);
        answer.add("pageable", pageable);
        answer.addProperty("first", page == 0);
        answer.addProperty("last", (long) (page + 1) * size >= items.size());
        return answer;
    }

    /** What the return type wants of the item a POST, PUT or DELETE stored or removed. */
    private static String reply(String returns, JsonObject item) {
        if (returns.equals("Boolean")) return "true";
        // The id is written as a JSON string, so a numeric id 7 is answered as "7", quotes
        // included.
        if (returns.equals("String")) return GSON.toJson(value(item.get("id")));
        return item.toString();
    }

    private JsonArray collection(String name) {
        if (!store.has(name) || !store.get(name).isJsonArray()) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    /** Numeric ids go on from the highest; a collection of string ids (UUIDs) gets a new UUID. */
    private static JsonElement nextId(JsonArray items) {
        long max = 0;
        for (JsonElement item : items) {
            JsonElement id = item.getAsJsonObject().get("id");
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isString()) return new JsonPrimitive(UUID.randomUUID().toString());
            if (id != null && id.isJsonPrimitive()) max = Math.max(max, id.getAsLong());
        }
        return new JsonPrimitive(max + 1);
    }

    private static JsonElement field(JsonObject item, String path) {
        JsonElement value = item;
        for (String key : path.split("\\.")) {
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
        }
        return value;
    }

    /** A path value as the items hold it: a number, true or false, else text. */
    private static JsonElement json(String text) {
        if (text.matches("-?\\d{1,18}")) return new JsonPrimitive(Long.parseLong(text));
        return text.equals("true") || text.equals("false") ? new JsonPrimitive(Boolean.parseBoolean(text)) : new JsonPrimitive(text);
    }

    private static String value(JsonElement element) {
        if (element == null || !element.isJsonPrimitive()) return null;
        String text = element.getAsString();
        return text.matches("-?\\d+\\.0+") ? text.substring(0, text.indexOf('.')) : text;
    }

    private static Map<String, String> match(String template, String path) {
        String[] want = template.split("/"), got = path.split("/");
        if (want.length != got.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < want.length; i++) {
            String segment = URLDecoder.decode(got[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            if (want[i].startsWith("{")) params.put(want[i].substring(1, want[i].length() - 1), segment);
            else if (!want[i].equals(segment)) return null;
        }
        return params;
    }

    /** The app's filter: Base64 (plain or URL-safe) of a JSON object. */
    private static JsonObject filter(String encoded) {
        if (encoded == null) return new JsonObject();
        try {
            return JsonParser.parseString(new String(Base64.getMimeDecoder().decode(encoded.replace('-', '+').replace('_', '/')), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The files of a multipart upload, each as an attachment: nome and base64. */
    private static JsonArray parts(String type, byte[] body) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        JsonArray files = new JsonArray();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            JsonObject file = new JsonObject();
            file.addProperty("nome", head.matches("(?s).*filename=\"([^\"]*)\".*") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : "arquivo");
            // Every part that has a header block becomes an attachment, plain form fields
            // included. A part without a filename is stored under the name arquivo, with its body
            // Base64-encoded byte for byte through ISO-8859-1.
            file.addProperty("base64", Base64.getEncoder().encodeToString(part.substring(split + 4).replaceFirst("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1)));
            files.add(file);
        }
        return files;
    }

    private static String fail(int[] status, int code, String text) {
        status[0] = code;
        return message(text);
    }

    private static String message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message.toString();
    }

    /** usage: StandInServer [--port 8080] data.json */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        String data = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[++i]);
            else data = Files.readString(Paths.get(args[i]));
        }
        System.out.println(new StandInServer(port, data).start().url());
    }
}
