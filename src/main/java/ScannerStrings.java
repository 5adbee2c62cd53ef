/*
 * Holds the app's user-interface text as parallel string arrays with one entry per language, and
 * fills them from literals in loadStrings. Entries run in the order English, French, German,
 * Italian, Portuguese and Spanish, so one index picks the same language across all the arrays. For
 * example, index 2 gives startLabels "Starte Scanner" and exitLabels "Beenden". The fields stay
 * null until loadStrings runs with a null stream. companyName and companyWebsite are single
 * strings shared by every language. Longer texts hold several paragraphs in one string, with "^^"
 * between them.
 */
import java.io.DataInputStream;
import java.io.IOException;

final class ScannerStrings {
	
	/**
	 * Per-language arrays for menu items and page titles, indexed by the language position
	 * described above. Each is null until loadStrings has been called with a null stream.
	 */
	String startLabels[];
	String instructionsTitles[];
	String languageLabels[];
	String aboutLabels[];
	String disclaimerLabels[]; 
	/**
	 * Long legal text, one string per language. Each string carries its paragraphs joined by "^^"
	 * markers rather than as separate array entries.
	 */
	String disclaimerText[];
	String companyDescriptions[];
	/**
	 * Mode names and instruction bodies. The body text at a given index pairs with the title
	 * arrays below at the same index.
	 */
	String xrayScannerNames[];
	String xrayInstructions[];
	String bodyScannerNames[];
	String bodyInstructions[];
	/**
	 * Short labels for the scanning stage and the two navigation commands, one per language.
	 */
	String preparingLabels[];
	String exitLabels[];
	String backLabels[];
	/**
	 * Single values with no per-language variants, so they are read directly and never indexed.
	 */
	String companyName;
	String companyWebsite;

	/**
	 * Per-language prompts and labels for choosing a mode and a gender and for titling the
	 * instruction pages. They use the same six-slot language order as the fields above.
	 */
	String selectModePrompts[];
	String xrayMenuLabels[];
	String bodyMenuLabels[];
	String instructionsPrompts[];
	/**
	 * Titles that head the matching xrayInstructions and bodyInstructions entries at the same
	 * language index.
	 */
	String xrayInstructionTitles[];
	String bodyInstructionTitles[];
	/**
	 * The gender prompt is followed on the same screen by femaleScanLabels and maleScanLabels, all
	 * read with one shared index.
	 */
	String selectGenderPrompts[];
	String femaleScanLabels[];
	String maleScanLabels[];
	
	
	

	/**
	 * Assigns a fresh literal array to every per-language field and sets the two company strings,
	 * but only when stream is null; no bytes are read from the stream in either case. Each call
	 * with null replaces the earlier arrays with new ones, so a caller holding an old array
	 * reference keeps the old instance. Nothing in the body throws IOException even though the
	 * signature declares it.
	 */
	public final void loadStrings(DataInputStream stream) throws IOException {
		// the built-in strings are only filled in when no stream is given
		if(stream != null){
			// Leaving here means the fields keep whatever values they already had, which is null
			// if no earlier call with a null stream filled them.
			return;
		}
		// Label for the action that begins a scan. German at index 2 reads "Starte Scanner", and
		// Spanish at index 5 reads "Comenzar escaneo".
		startLabels = new String[] {
				"Start scan",
				"Démarrer le scan",
				"Starte Scanner",
				"Inizia la Scansione",
				"Iniciar Scan",
				"Comenzar escaneo"};		
		String xrayScanner[] = {
				"X-Ray Scanner",
				"Scanner à rayons X",
				"X-Ray Herz Scanner",
				"X-Ray Scanner",
				"Scanner de Raio-X",
				"Escáner de rayos X"};		
		String bodyScanner[] = {
				"Body Scanner",
				"Scanner corporel",
				"Ganzkörper Scanner",
				"Body Scanner",
				"Scanner Corporal",
				"esccáner del cuerpo"};	
		// Heads the choice between the two modes whose labels are assigned just below. Each entry
		// ends in a colon, and the French one has a space before it, as French usage expects.
		selectModePrompts = new String[] {
				"Select Scan Mode:",
				"Choisir le mode de scanner :",
				"Scanner Modus Auswählen:",
				"Seleziona la Modalità di Scansione:",
				"Selecionar Modo Scan:",
				"Seleccionie el modo escaneo:"};		
		// Menu label for the X-ray mode. In this array the English, German and Italian slots
		// (indexes 0, 2 and 3) all hold the same English wording.
		xrayMenuLabels = new String[]{
				"X-Ray Scanner",
				"Scanner à rayons X",
				"X-Ray Scanner",
				"X-Ray Scanner",
				"Scanner de Raio-X",
				"Escáner de rayos X"};	
		// Menu form of the body-mode name, kept short: index 0 is "Body Scanner", while
		// bodyScannerNames further down uses the longer "Full Body Scanner" at the same index.
		bodyMenuLabels = new String[]{
				"Body Scanner",
				"Scanner corporel",
				"Ganzkörper Scanner",
				"Body Scanner",
				"Scanner Corporal",
				"Escáner del cuerpo"};	
		// Title for the instructions page. Indexes 0 and 1 hold the same word, because English and
		// French spell it alike.
		instructionsTitles = new String[] {
				"Instructions",
				"Instructions",
				"Anleitung",
				"Istruzioni",
				"Instruções",
				"Instrucciones"};		
		// The same words as instructionsTitles with a trailing colon added, for use as a prompt
		// rather than a heading. The French entry again puts a space before the colon.
		instructionsPrompts = new String[] {
				"Instructions:",
				"Instructions :",
				"Anleitung:",
				"Istruzioni:",
				"Instruções:",
				"Instrucciones:"};		
		// Headings for the X-ray instructions page. Entry n titles xrayInstructions[n], so both
		// arrays must keep the same language order.
		xrayInstructionTitles = new String[] {
				"X-Ray Instructions",
				"Instructions scanner à rayons X",
				"X-Ray Anleitung",
				"Istruzioni X-Ray",
				"Instruções do Raio-X",
				"Instrucciones de rayos X"};	
		// Headings for the body-scan instructions page. Entry n titles bodyInstructions[n].
		bodyInstructionTitles = new String[]{
				"Body Scan Instructions",
				"Instructions scanner corporel",
				"Körper Scanner Anleitung",
				"Istruzioni Body Scan",
				"Instruções sobre o Scan Corporal",
				"Instrucciones de escaneo del cuerpo"};
		// Prompt shown above the two gender choices assigned next, femaleScanLabels and
		// maleScanLabels.
		selectGenderPrompts = new String[]{
				"Select Gender:",
				"Choisir le sexe :",
				"Geschlecht Auswählen:",
				"Seleziona il Sesso:",
				"Selecionar Sexo:",
				"Seleccione género:"};
		// Choice label for the female body scan. It sits at the same index as its male counterpart
		// in maleScanLabels.
		femaleScanLabels = new String[]{
				"Female Body Scan",
				"Scanner corporel femme",
				"Weiblicher Körper Scanner",
				"Body Scan Donna",
				"Scan Corporal Feminino",
				"Escaneo de cuerpo femenino"};
		// Choice label for the male body scan. It is read with the same language index as the
		// prompt above it.
		maleScanLabels = new String[]{
				"Male Body Scan",
				"Scanner corporel homme",
				"Männlicher Körper Scanner",
				"Body Scan Uomo",
				"Scan Corporal Masculino",
				"Escaneo de cuerpo masculino"};
		// Label for the language setting. Portuguese and Spanish (indexes 4 and 5) share the word
		// "Idioma"; the duplicate does no harm, because lookups go by index and never by value.
		languageLabels = new String[] {
				"Language",
				"Langue",
				"Sprache",
				"Lingua",
				"Idioma",
				"Idioma"};		
		// The About and Disclaimer arrays are separate, and each is looked up on its own.
		aboutLabels = new String[] {
				"About",
				"À propos",
				"Über uns",
				"Info",
				"Sobre",
				"Acerca de"};		
		// Menu label that leads to disclaimerText. The German entry at index 2 uses the word
		// "Impressum" rather than a literal translation.
		disclaimerLabels = new String[] {
				"Disclaimer",
				"Avertissement",
				"Impressum",
				"Esclusione della responsabilità",
				"Ressalva",
				"Renuncia de responsabilidades"};		
		// Each language's text is built from several literals joined with +, which the compiler
		// folds into one constant string. The + adds no space, so every piece that breaks
		// mid-sentence keeps its own trailing or leading space, as in "software " followed by
		// "without". Paragraphs are divided by "^^", so any code that lays out this text sees one
		// string per language rather than separate paragraph entries.
		disclaimerText = new String[] {
				"Developed by Pinebell Games a division of Brightpath Ltd.^^" +
				"Copyright (c)2010 Brightpath Ltd.^^" +
				"All Rights Reserved.^^" +
				"Any copying, modification, distribution or public display of this software " +
				"without the written consent of Brightpath Ltd. is strictly prohibited.^^" +
				"This software is provided without warranty of any kind. Brightpath Limited " +
				"will not be liable for any consequential or incidental damages relating to " +
				"your use of this software.^^" +
				"X-Ray Scanner v2.0 is a novelty product and does not function as a real X-Ray or Body Scanner. Usage is for entertainment purposes only.",
				"Développé par Pinebell Games, division de Brightpath Ltd.^^" +
				"Copyright (c)2010 Brightpath Ltd.^^" +
				"Tous droits réservés.^^" +
				"Toute reproduction, modification, distribution ou diffusion publique de ce logiciel sans autorisation écrite de la part de Brightpath Ltd. est strictement interdite.^^" +
				"Ce logiciel est fourni sans garantie d'aucune sorte. Brightpath Limited ne pourra être tenu pour responsable d'aucun dommage accidentel ou consécutif " +
				" à l'utilisation de ce logiciel.^^" +
				"X-Ray Scanner v2.0 n'est qu'un jeu et ne fonctionne pas comme un vrai appareil à rayons X ou un scanner. Son usage est réservé à l'amusement.",
				"Entwickelt von Pinebell Games, einem Unternehmen der Brightpath Ltd.^^" +
				"Copyright (c)2010 Brightpath Ltd.^^" +
				"Alle Rechte vorbehalten.^^" +
				"Jede Vervielfältigung, Modifizierung, Verbreitung oder öffentliche Aufführung dieser Software " +
				"ohne schriftliche Genehmigung der Brightpath Ltd. ist streng verboten.^^" +
				"Auf diese Software gibt es keinerlei Garantie. Brightpath Limited übernimmt keine Haftung für " +
				"eventuelle  Folgeschäden oder Nebenwirkungen, die mit der Nutzung dieser Software in Verbindung stehen.^^" +
				"X-Ray Scanner v2.0 ist ein Scherzartikel und ist nicht in der Lage echte Röntgen aufzuzeichnen. Die Verwendung dient ausschliesslich der Unterhaltung.",
				"Sviluppato da Pinebell Games, una divisione di Brightpath Ltd.^^" +
				"Copyright (c)2010 Brightpath Ltd.^^" +
				"Tutti i diritti riservati.^^" +
				"È severamente proibita qualunque riproduzione, modifica, distribuzione o diffusione pubblica di questo software " +
				"senza autorizzazione scritta di Brightpath Ltd.^^" +
				"Questo programma viene fornito senza alcuna garanzia. Brightpath Limited non si assume alcuna " +
				"responsabilità per danni conseguenti o incidentali  relativi all'uso di questo programma.^^" +
				"X-Ray Scanner v2.0 è una novità e non funziona come un vero Scanner a raggi X o un Body Scanner. L'utilizzo è al fine del solo divertimento.",
				"Desenvolvido por Pinebell Games, uma divisão da Brightpath Ltd.^^" +
				"Copyright (c)2010 Brightpath Ltd.^^" +
				"Todos os direitos reservados.^^" +
				"Toda e qualquer cópia, modificação, distribuição ou exibição pública deste programa, sem o prévio consentimento por escrito da Brightpath Ltd., é estritamente proibida.^^" +
				"Este programa é fornecido sem nenhum tipo de garantia. A Brightpath Limitada não se responsabiliza por nenhum dano consecutivo ou acidental " +
				"relacionado ao uso deste programa.^^" +
				"Scanner de Raio-X v2.0 é um produto voltado para o entretenimento e não funciona como um Scanner de Raio-X  ou Corporal de verdade. " +
				"Sua utilização é apenas para fins de diversão.",
				"Desarrollado por Pinebell Games, una división de Brightpath Ltd.^^" +
				"Copyright (c)2010 Brightpath Ltd.^^" +
				"Todos los derechos reservados.^^" +
				"Se encuentra estrictamente prohibido copiar, modificar, distribuir o exhibir en público " +
				"este software sin el consentimiento escrito de Brightpath Ltd.^^" +
				"Este software se suministra sin garantía de ningún tipo. Brightpath Limited no será " +
				"responsable por ningún da\ufffdo consecuente o incidental que resulte o relacionado " +
				"con el uso de este software.^^" +
				"X-Ray Scanner v2.0 es un producto novedoso y no funciona como un verdadero equipo " +
				"de rayos X o de escaneo del cuerpo. Solamente debe usarse con propósitos de diversión."};		
		// Stored once for all languages, unlike the arrays around it.
		companyName = "Brightpath";
		// Plain host text without a scheme, stored as one string for every language.
		companyWebsite = "www.brightpath.example";
		// One descriptive paragraph per slot. Unlike disclaimerText and the instruction texts,
		// these entries contain no "^^" paragraph markers.
		companyDescriptions = new String[] {
				"Brightpath Limited (ASX:BRP), an Australian publicly listed company, is a global mobile " +
				"content and entertainment provider. Brightpath aggregates, develops and distributes a " +
				"diverse range of mobile content and entertainment including music, games, video, information " +
				"services, graphics and applications.",	
				"Brightpath Limited (ASX BRP) est une société australienne cotée en bourse, spécialisée dans " +
				"les divertissements et la fourniture de contenu mobile.  Brightpath rassemble, développe et " +
				"distribue une grande variété de contenu mobile et de divertissement avec de la musique, des " +
				"jeux, des vidéos, des services d'information, des graphiques et d'autres applications.",
				"Brightpath Limited (ASX:BRP) ist eine börsennotierte australische Aktiengesellschaft und " +
				"globaler Inhalts- und Unterhaltungsanbieter für Mobiltelefonie. Brightpath aggregiert, " +
				"entwickelt und vertreibt ein breites Spektrum von Artikeln wie Musik, Spiele, Videos, " +
				"Informationsdienste, Bilder und Anwendungen.",
				"Brightpath Limited (ASX:BRP), azienda australiana quotata in borsa, è un fornitore " +
				"mondiale di contenuti e intrattenimento per cellulari. Brightpath riunisce, sviluppa e " +
				"distribuisce una vasta gamma di contenuti e intrattenimento per  cellulari che comprende " +
				"musica, giochi, video, servizi di informazione, grafica e applicazioni.",
				"Brightpath Limited (ASX:BRP), uma empresa australiana de capital aberto, é uma " +
				"fornecedora mundial de conteúdo e entretenimento para telefones celulares. A Brightpath " +
				"agrega, desenvolve e distribui uma variada gama de conteúdo e entretenimento para telefones " +
				"celulares, incluindo músicas, jogos, vídeos, serviços de informação, gráficos e aplicativos.",
				"Brightpath Limited (ASX:BRP), uma empresa australiana de capital aberto, é uma " +
				"fornecedora mundial de conteúdo e entretenimento para telefone celulares. A " +
				"Brightpath agrega, desenvolve e distribui um variada gama de conteúdo e " +
				"entretenimento para telefones celulares, incluindo músicas, jogos, vídeos, serviços " +
				"de informação, gráficos e aplicativos."
		};		
		// Display name for the X-ray mode, indexed by language. Indexes 0, 2 and 3 hold the same
		// English wording.
		xrayScannerNames = new String[] {
				"X-Ray Scanner",
				"Scanner à rayons X",
				"X-Ray Scanner",
				"X-Ray Scanner",
				"Scanner de Raio-X",
				"Escáner de rayos X"};		
		// Instruction body for the X-ray mode. Each entry holds three paragraphs separated by
		// "^^": setup, the scanning motion and a practice tip. The blank lines between entries are
		// only source layout and add nothing to the strings. Entry n is the text under
		// xrayInstructionTitles[n].
		xrayInstructions = new String[] {
				
				"Begin by opening the X-Ray Scanner; hold your mobile in whatever hand is most comfortable and " +
				"raise it slightly above your own or your friend's head away from the body. Ensure that the " +
				"screen is facing away from the body before starting the scan.^^" +
				"Begin the scanning process by slowly moving the mobile down the body in a straight line, " +
				"using the scanning sound to guide you. Once you reach the chest, the sound will stop, " +
				"alerting you to hold the mobile still, where you'll discover the beating heart! When the " +
				"scanning sound continues, slowly move your mobile back up to its original starting point. " +
				"Wow! Give yourself a round of applause!^^" +
				"Practice by using the X-Ray Scanner in front of a mirror to ensure your timing and " +
				"positioning is perfect.",
				
				"Commencer à utiliser le scanner à rayons X, tenir le portable d'une main au choix et le " +
				"lever lentement au-dessus de ta tête ou de celle de ton ami en l'écartant du corps. Vérifier " +
				"que l'écran est tourné vers l'extérieur avant de commencer.^^" +
				"Commencer le processus en déplaçant lentement le portable en descendant le long du corps en " +
				"se guidant sur le son du scanner. Une fois arrivé à hauteur de la poitrine, le son s'arrête " +
				"pour signaler qu'il faut tenir le portable immobile afin d'entendre le cæur\ufffd! Quand le " +
				"bruit du scanner reprend, remonter lentement le portable jusqu'au point de départ. Bravo\ufffd!  Applaudissements\ufffd!^^" +
				"S'entraîner en utilisant le scanner à rayons X devant un miroir pour vérifier que le rythme" +
				" et la position sont corrects.",
				
				"Öffnen Sie zunächst den Röntgen-Scanner. Halten Sie Ihr Handy locker in der Hand und heben " +
				"Sie es knapp über Ihren eigenen Kopf oder über den Ihres Freundes. Achten Sie darauf, dass " +
				"die Bildfläche vom Körper weg deutet.^^" +
				"Beginnen Sie das Scannen, indem Sie das Handy langsam in einer geraden Linie am Körper " +
				"entlangführen. Lassen Sie sich vom Scan-Ton lenken. Sobald Sie die Brust erreichen, wird " +
				"der Ton aufhören; das signalisiert Ihnen, das Handy anzuhalten, weil dort das Herz schlägt! " +
				"Wenn der Scan-Ton wieder einsetzt, bewegen Sie das Handy wieder langsam zurück zum " +
				"Ausgangspunkt. Wow! Sie haben sich eine Runde Applaus verdient!^^" +
				"Ueben Sie vorher Timing und Positionierung des X-Ray Scanners vor einem Spiegel.",
				
				"Inizia con l'aprire l' X-Ray Scanner; tieni il cellulare nella mano più comoda e sollevalo leggermente " +
				"sopra la tua testa o quella dei tuoi amici tenendolo lontano dal corpo. Assicurati che lo schermo sia " +
				"girato rispetto al corpo prima di iniziare la scansione.^^" +
				"Inizia il processo di scansione muovendo lentamente il cellulare lungo il corpo in linea retta, usando il " +
				"suono della scansione come guida. Una volta raggiunto il petto, il suono si arresterà, allertandoti a " +
				"tener fermo il cellulare per rivelare il cuore che batte! Quando il suono della scansione riprende, " +
				"riporta lentamente il cellulare fino al punto di partenza originale. Wow! Goditi gli applausi!^^" +
				"Fai pratica utilizzando X-Ray Scanner di fronte a uno specchio per assicurarti che la sincronizzazione" +
				" e il posizionamento siano perfetti.",
				
				"Comece abrindo o Scanner de Coração. Segure seu celular na mão que lhe for mais confortável e erga-o um " +
				"pouco acima da sua cabeça ou da cabeça do seu amigo, mantendo-o longe do corpo. Certifique-se de que a " +
				"tela está virada para o lado oposto do corpo antes de iniciar o scan.^^" +
				"Inicie o processo de scan ao mover o celular lentamente para baixo em frente ao corpo, fazendo uma linha" +
				" reta, utilize o som do scanner para te guiar. Quando você chegar no peito o som irá parar, lhe alertando" +
				" para segurar o celular imóvel, onde você descobrirá o coração batendo! Quando o som do scanner continuar, " +
				"mova lentamente o celular de volta ao ponto de partida. Nossa! Dê a si mesmo uma salva de palmas!^^" +
				"Pratique utilizando o Scanner de Raio-X de Coração em frente a um espelho para " +
				"se certificar de que o seu tempo e posicionamento estão perfeitos.",
				
				"Comience abriendo el X-Ray Scanner; sostenga su teléfono móvil en la mano que le " +
				"resulta más cómoda y elévelo levemente por encima de su cabeza o la de su amigo " +
				"alejado del cuerpo. Asegúrese de que la pantalla esté enfocada en dirección opuesta " +
				"al cuerpo cuando inicia el escaneo.^^" +
				"Comience el proceso de escaneado moviendo lentamente el teléfono móvil a lo " +
				"largo del cuerpo en línea recta, use el sonido del escaneo como guía. Cuando " +
				"llega la tórax, el sonido se detiene, para alertarlo a mantener quieto el móvil, " +
				"¡allí descubrirá el corazón que late!  Cuando continúa el sonido del escaneo, mueva " +
				"lentamente a su móvil de regreso a la posición inicial. ¡Wow! ¡Ahora apláudase!^^" +
				"Practique usando el X-Ray Scanner delante del espejo para asegurarse de que su " +
				"posición y uso del tiempo son perfectos."};		
		// Longer display form of the body-mode name. For example, index 0 is "Full Body Scanner",
		// compared with "Body Scanner" in bodyMenuLabels.
		bodyScannerNames = new String[] {
				"Full Body Scanner",
				"Scanner corporel complet",
				"Ganzkörper Scanner",
				"Full Body Scanner",
				"Scanner do Corpo Inteiro",
				"Escáner de todo el cuerpo"};		
		// Instruction body for the body mode, shown under bodyInstructionTitles at the same index.
		// Each entry is three literals joined with +, one per paragraph, and each ends in "^^"
		// except the last.
		bodyInstructions = new String[] {
				
				"Begin by opening the Body Scanner; hold your mobile in whatever hand is most comfortable and raise it slightly above your own or your friend's head away from the body. Ensure that the screen is facing away from the body before starting the scan.^^" +
				"Begin the scanning process by slowly moving the mobile down the body in a straight line, using the scanning sound to guide you. Once you reach the pelvis, the sound will stop, alerting you to hold the mobile still, and discover what lies beneath! When the scanning sound continues, slowly move your mobile back up to its original starting point. Wow! Give yourself a round of applause!^^" +
				"Practice by using the Full Body Scanner in front of a mirror to ensure your timing and positioning is perfect.",
				
				"Commencer à utiliser le scanner corporel, tenir le portable d'une main au choix et le lever lentement au-dessus de ta tête ou de celle de ton ami en l'écartant du corps. Vérifier que l'écran est tourné vers l'extérieur du corps avant de commencer.^^" +
				"Commencer le processus en déplaçant lentement le portable en descendant le long du corps en se guidant sur le bruit du scanner. Une fois arrivé à hauteur du pelvis, le son s'arrête pour signaler qu'il faut tenir le portable immobile afin de découvrir ce qui se cache dessous\ufffd! Quand le bruit du scanner reprend, remonter lentement le portable jusqu'au point de départ. Bravo\ufffd!  Applaudissements\ufffd!^^" +
				"S'entraîner en utilisant le Scanner corporel complet devant un miroir pour vérifier que le rythme et la position sont corrects.",
						
				"Öffnen Sie zunächst den Körperscanner. Halten Sie Ihr Handy locker in der Hand und heben Sie es knapp über Ihren eigenen Kopf oder über den Ihres Freundes. Achten Sie darauf, dass die Bildfläche vom Körper weg deutet.^^" +
				"Beginnen Sie das Scannen, indem Sie das Handy langsam in einer geraden Linie am Körper entlangführen. Lassen Sie sich vom Scan-Ton lenken. Sobald Sie das Becken erreichen, wird der Ton aufhören; das signalisiert Ihnen, das Handy anzuhalten, um zu erforschen, was dort verborgen ist! Wenn der Scan-Ton wieder einsetzt, bewegen Sie das Handy wieder langsam zurück zum Ausgangspunkt. Wow! Sie haben sich eine Runde Applaus verdient!^^" +
				"Ueben Sie vorher Timing und Positionierung des Ganzkörper Scanner vor einem Spiegel.",
						
				"Inizia con l'aprire il Body Scanner; tieni il cellulare nella mano più comoda e sollevalo leggermente sopra la tua testa o quella dei tuoi amici tenendolo lontano dal corpo. Assicurati che lo schermo sia girato rispetto al corpo prima di iniziare la scansione.^^" +
				"Inizia il processo di scansione muovendo lentamente il cellulare lungo il corpo in linea retta, usando il suono della scansione come guida. Una volta raggiunta la zona pelvica, il suono si arresterà, allertandoti a tener fermo il cellulare e a scoprire cosa si cela in quel punto! Quando il suono della scansione riprende, riporta lentamente il cellulare fino al punto di partenza originale. Wow! Goditi gli applausi!^^" +
				"Fai pratica utilizzando il Full Body Scanner di fronte a uno specchio per assicurarti che la sincronizzazione e il posizionamento siano perfetti.",
						
				"Comece abrindo o Scanner Corporal. Segure seu celular na mão que for mais confortável e erga-o um pouco acima da sua cabeça ou da cabeça do seu amigo, mantendo-o longe do corpo. Certifique-se de que a tela está virada para o lado oposto do corpo antes de iniciar o scan.^^" +
				"Inicie o processo de scan ao mover o celular lentamente para baixo em frente ao corpo, fazendo uma linha reta, utilize o som do scanner para lhe guiar. Quando você chegar à pélvis o som irá parar, lhe alertando para segurar o celular imóvel e descobrir assim o que há ali embaixo! Quando o som do scanner continuar, mova lentamente o celular de volta ao ponto de partida. Nossa! Dê a si mesmo uma salva de palmas!^^" +
				"Pratique utilizando o Scanner do Corpo Inteiro em frente a um espelho para se certificar de que o seu tempo e posicionamento estão perfeitos.",
						
				"Comience abriendo el Escáner del cuerpo; sostenga su teléfono móvil en la mano que le resulta más cómoda y elévelo levemente por encima de su cabeza o la de su amigo alejado del cuerpo. Asegúrese de que la pantalla esté enfocada en dirección opuesta al cuerpo cuando inicia el escaneo.^^" +
				"Comience el proceso de escaneado moviendo lentamente el teléfono móvil a lo largo del cuerpo en línea recta, use el sonido del escaneo como guía. Cuando llega a la pelvis, el sonido se detiene, para alertarlo a mantener quieto el móvil, ¡allí descubrirá lo que hay debajo!  Cuando continúa el sonido del escaneo, mueva lentamente a su móvil de regreso a la posición inicial. ¡Wow! ¡Ahora apláudase!^^" +
				"Practique usando el Escáner del cuerpo delante del espejo para asegurarse de que su posición y uso del tiempo son perfectos."};		
		// Text for the stage before a scan starts. Every entry is written in capitals, so any case
		// styling comes from the strings themselves.
		preparingLabels = new String[] {
				"PREPARING TO SCAN",
				"SE PRÉPARER À SCANNER",
				"VORBEREITUNG ZUM SCANNEN",
				"PREPARAZIONE PER LA SCANSIONE",
				"PREPARANDO PARA SCANEAR",
				"A LA PREPARACIÓN DE SCAN"};		
		String noLandscapeText[] = {
				"NO LANDSCAPE",
				"",
				"",
				"",
				"",
				""};		
		// Label for the exit command, read with the current language index. For example, index 1
		// gives "Fin" and index 4 gives "Sair".
		exitLabels = new String[] {
				"Exit",
				"Fin",
				"Beenden",
				"Esci",
				"Sair",
				"Salida"};		
		// Label for the command that goes back. For example, index 1 gives "Retour" and index 5
		// gives "Volver".
		backLabels = new String[] {
				"Back",
				"Retour",
				"Zurück",
				"Indietro",
				"Voltar",
				"Volver"};		
	}

}
