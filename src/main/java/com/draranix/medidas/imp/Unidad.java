package com.draranix.medidas.imp;

import com.draranix.assertables.Assert;
import com.draranix.medidas.Medible;
import com.draranix.medidas.formulasConversion.imp.FormulaConversion;
import com.draranix.medidas.magnitudes.IMagnitud;
import com.draranix.medidas.unidades.IUnidad;
import com.draranix.util.IntegerKeyGen;
import com.draranix.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class Unidad implements IUnidad,Serializable {
	
	private static final long serialVersionUID = -658961663069778632L;
	
	/** Colección de unidades local al hilo. Cada hilo parte de una colección vacía */
	private static ThreadLocal<Collection<IUnidad>> INSTANCIAS= new ThreadLocal<Collection<IUnidad>>() {
		@Override
		protected Collection<IUnidad> initialValue() {
			return new ArrayList<IUnidad>();
		}
	};
	
	private String nombreMagnitud;

	private String nombre;
	private String simbolo;
	
	/**
	 * Factor de conversión necesario para obtener a partir de una cantidad expresada en esta unidad la cantidad
	 * correspondiente a la unidad de referencia de su magnitud
	 * Ejem:
	 * 1 m3 -> 1000 l, factor conversion=1000
	 * 7º  -> 7 º, factor conversion=1
	 */
	private double factorConversion;
	private int id;
	
	/** Indica, por hilo, si ya se han creado las unidades básicas */
	private static ThreadLocal<Boolean> unidadesCreadas= new ThreadLocal<Boolean>() {
		@Override
		protected Boolean initialValue() {
			return false;}};
			
	/**
	 * Both accessors are synchronized on the class, but the value they read and write is per
	 * thread.
	 */
	private synchronized static boolean isUnidadesCreadas() {
		return unidadesCreadas.get();
	}

	private synchronized static void setUnidadesCreadas(boolean unidadesCreadas) {
		Unidad.unidadesCreadas.set(unidadesCreadas);
	}

	static{
		// This runs only once, in the thread that loads the class. Other threads get their
		// predefined units lazily, the first time getInstances is called in them.
		creaUnidadesBasicas();
		modelId=new Id();
	}



	/** Crea las unidades predefinidas en la colección del hilo actual, sólo la primera vez que se invoca en cada hilo.
	 * Las unidades ya existentes con el mismo nombre o símbolo no se vuelven a crear
	 */
	public synchronized  static void creaUnidadesBasicas(){
		
		if (isUnidadesCreadas()){
			return;
		}else{
			// The flag is set before any unit is built because each constructor calls getUnidad,
			// which goes through getInstances. If the flag were still false, that call would
			// re-enter creaUnidadesBasicas and try to build the same list again in the middle of
			// construction.
			setUnidadesCreadas(true);
		}

		addUnidad(Magnitud.DENSIDAD,"Kilogramo/Litro","kg/l",1.0,18);
		addUnidad(Magnitud.DISTANCIA,"Metro","m",1.0,5);
		addUnidad(Magnitud.SUPERFICIE,"Metro cuadrado","m2",1.0,43);		
		addUnidad(Magnitud.DISTANCIA,"Milla nautica","nmi",1852.0,10);
		addUnidad(Magnitud.DISTANCIA,"Kilometro","km",1000.0,9);
		addUnidad(Magnitud.DISTANCIA,"Radial","R",10000.0,42);
		addUnidad(Magnitud.FUERZA,"Newton","nw",1.0,7);
		addUnidad(Magnitud.MASA,"Kilogramo","kg",1.0,1);		
		addUnidad(Magnitud.MASA,"Kilogramo/Tm Pienso","kg/tPnso",1.0,24);
		addUnidad(Magnitud.MASA,"%.Cemento","%.Cem",1.0,101);
		addUnidad(Magnitud.MASA,"Gramo","g",1.0/1000,22);
		addUnidad(Magnitud.MASA,"Hectogramo","hg",1.0/10,23);
		// Mass is referred to kg, so 1 t = 1000 kg and 1 g = 0.001 kg.
		addUnidad(Magnitud.MASA,"Tonelada metrica","t",1000.0,53);
		
		addUnidad(Magnitud.PRESION,"Newton/Metro cuadrado","nw/m2",1.0,14);
		addUnidad(Magnitud.TEMPERATURA,"Grado Centigrado","ºC",1.0,6);
		addUnidad(Magnitud.DIRECCION,"Grado","º",1.0,26);
		
		// 1 N/mm² equals 1e6 N/m², the same factor as the megapascal.
		addUnidad(Magnitud.PRESION,"Newton/Milimetro cuadrado","nw/mm2",1e6,12);
		addUnidad(Magnitud.PRESION,"Megapascal","mp",1e6,30);

		addUnidad(Magnitud.PRESION,"Hectopascal","hp",100.0,31);
		addUnidad(Magnitud.PRESION,"Milibar","mb",100.0,32);

		addUnidad(Magnitud.PRESION,"Bar","b",1e5,33);
		
		addUnidad(Magnitud.TIEMPO,"Segundo","s",1.0,4);
		addUnidad(Magnitud.TIEMPO,"Minuto","min",60.0,25);

		// The factor is seconds per day: 24*60*60 = 86400 s.
		addUnidad(Magnitud.TIEMPO,"Dia","dia",24*60*60,34);
		// 60*60 = 3600 s per hour.
		addUnidad(Magnitud.TIEMPO,"Hora","h",60*60,35);
		
		addUnidad(Magnitud.DISTANCIA,"Milimetro","mm",1.0e-3,19);
		addUnidad(Magnitud.DISTANCIA,"Centimetro","cm",1.0e-2,54);
		addUnidad(Magnitud.VOLUMEN,"Litro","l",1.0,2);
		addUnidad(Magnitud.HUMEDAD,"% humedad","% h",1.0,20);
		addUnidad(Magnitud.HUMEDAD,"tpm humedad","tpm h",1.0/10.0,102);
		addUnidad(Magnitud.HUMEDAD,"tpu humedad","tpu h",100.0,21);
		addUnidad(Magnitud.VOLUMEN,"Mililitro","ml",1.0/1000,16);		
		addUnidad(Magnitud.VOLUMEN,"Decilitro","dl",1.0/10,17);		
		addUnidad(Magnitud.VOLUMEN,"Metro cubico","m3",1000.0,15);

		addUnidad(Magnitud.CUENTA,"Unidad","ud.",1.0,8);
		
		//Las unidades de velocidad se refieren a m/s
		addUnidad(Magnitud.VELOCIDAD,"Metro/Segundo","m/s",1.0,27);
		// The factor is metres per second in one knot: 1852/3600 ≈ 0.5144 m/s.
		addUnidad(Magnitud.VELOCIDAD,"Nudo","nudo",1852/3600.0,40);
		addUnidad(Magnitud.VELOCIDAD,"Milla nautica/hora","nmi/h",1852/3600.0,41);
		// 1000/3600 ≈ 0.2778 m/s per km/h.
		addUnidad(Magnitud.VELOCIDAD,"Kilometro/hora","km/h",1000.0/(60.0*60.0),28);

		addUnidad(Magnitud.INTENSIDAD_PRECIPITACION,"Litro/(metro x hora)","l/(m*h)",1.0,29);
		
		addUnidad(Magnitud.TENSION_DC,"Voltio","vcc",1.0,36);
		addUnidad(Magnitud.FRECUENCIA,"Revoluciones/minuto","rpm",1.0,37);
		// Frequency is referred to rpm, so 1 rps = 60 rpm.
		addUnidad(Magnitud.FRECUENCIA,"Revoluciones/segundo","rps",60.0,38);
		addUnidad(Magnitud.INTENSIDAD_CORRIENTE,"Amperio","A",1.0,39);
		addUnidad(Magnitud.INTENSIDAD_CORRIENTE,"Miliamperio","mA",1.0e-3,50);
		addUnidad(Magnitud.POTENCIA,"Vatio","w",1.0,51);
		addUnidad(Magnitud.POTENCIA,"Milivatio","mw",1.0e-3,52);
		addUnidad(Magnitud.PORCENTAJE_PESO,"% peso","% peso",1.0,103);
		addUnidad(Magnitud.PORCENTAJE_PESO,"% arido/filler","% arido/filler",1.0,104);
		
		addUnidad(Magnitud.CAUDAL,"Tonelada metrica/hora","t/h",1.0,105);
		addUnidad(Magnitud.CAUDAL_VOLUMEN,"Metro cubico/hora","m3/h",1.0,106);
		addUnidad(Magnitud.MONEDA,"Euro","€",1.0,107);
		addUnidad(Magnitud.VELOCIDAD,"Milla/hora","mph",1609.34/3600.0,108);
		addUnidad(Magnitud.TEMPERATURA,"Grado Fahrenheit","ºF",1.0,109);
		addUnidad(Magnitud.PRESION,"Pulgadas mercurio","Inc Hg",3386.37526,110); 
		addUnidad(Magnitud.INSOLACION,"Langley","Ly",1.0,111); 
		addUnidad(Magnitud.ILUMINANCIA,"Lux","lx",1.0,112);
		addUnidad(Magnitud.INTENSIDAD_LUMINOSA,"Candela","cd",1.0,113); 
		addUnidad(Magnitud.FLUJO_LUMINOSO,"Lumen","lm",1.0,114); 
		
				
		// Volume is referred to litres, so 1 yd3 ≈ 764.555 l.
		addUnidad(Magnitud.VOLUMEN,"Cubic yard","yd3",764.555,206);
		addUnidad(Magnitud.MASA,"Pound","lb",0.453592,207);
		addUnidad(Magnitud.VOLUMEN,"Gallon","gal",3.78541,208);
		addUnidad(Magnitud.VOLUMEN,"Fluid ounce","fl oz",0.0295735,209);
		addUnidad(Magnitud.MASA,"Ton","tn",907.18,210);
		addUnidad(Magnitud.CAUDAL,"Ton/hour","tn/h",0.90718,211);
		addUnidad(Magnitud.CAUDAL_VOLUMEN,"Cubic yard/hour","yd3/h",0.764555,212);
		addUnidad(Magnitud.MASA,"Ounce","oz",0.0283495,213);
		addUnidad(Magnitud.DISTANCIA,"Mile","mi",1609.34,214);
		addUnidad(Magnitud.DISTANCIA,"Inch","in",0.0254,215);
		addUnidad(Magnitud.VOLUMEN,"Cubic inch","in3",0.016387064,216);
		addUnidad(Magnitud.DISTANCIA,"Foot","ft",0.3048,217);
		addUnidad(Magnitud.VOLUMEN,"Cubic foot","ft3",28.316846592,218);
		// Density is referred to kg/l, so 1 lb/gal = 0.453592 kg / 3.78541 l ≈ 0.1198 kg/l.
		addUnidad(Magnitud.DENSIDAD,"Pound/Gallon","lb/gal",0.11982638604536892,219);
		addUnidad(Magnitud.DENSIDAD,"Pound/cubic yard","lb/yd3",0.0005932758271151193,220);
		// 1 oz/in3 = 0.0283495 kg / 0.016387064 l ≈ 1.73 kg/l.
		addUnidad(Magnitud.DENSIDAD,"Ounce/cubic inch","oz/in3",1.7299926332136129,221);
		addUnidad(Magnitud.DENSIDAD,"Pound/cubic foot","lb/ft3",0.016018450307533454,222);
		
	}
	
	
	
	/** Sustituye las unidades del hilo por las pasadas */
	public static synchronized void setUnidades(Collection<IUnidad> unidadesAlmacenadas) {
		// clearUnidades goes through getInstances, so a thread that has not built the predefined
		// units yet builds them first and then clears them. The flag stays true, so they are not
		// recreated later and the thread keeps only the passed units.
		clearUnidades();
		
		if (unidadesAlmacenadas!=null)
			getLocalInstances().addAll(unidadesAlmacenadas);
		
	}
	
	
	/**
	 * Crea la unidad si no existe ya otra con el mismo nombre o símbolo
	 * @param magnitud
	 * @param nombre
	 * @param simbolo
	 * @param factor
	 * @param ID
	 */
	private static void addUnidad(IMagnitud magnitud,String nombre,String simbolo,double factor,int ID){
		// This guard checks the name and also the symbols of existing units. A predefined unit
		// whose name or symbol is already taken in this thread is silently skipped instead of
		// failing the constructor assertion.
		if (getUnidad(nombre)==null){
			new Unidad(magnitud,nombre,simbolo,factor,ID);	
		}
	}
	
	
	/**Nota: No devuelve excepcion si la unidad no existe
	 * @return la unidad con el nombre o simbolo especificado, sin distinguir mayúsculas, o null
	 */
	public static  IUnidad getUnidad(Collection<IUnidad> unidades,String nombre){
		// equalsIgnoreCase returns false for a null argument, so a null name finds nothing and the
		// method returns null.
		for(IUnidad i:unidades){
			if(i.getNombre().equalsIgnoreCase(nombre) ||	i.getSimbolo().equalsIgnoreCase(nombre)){
					return i;
			}
		}
		return null;
	}
	

	
				
	/**
	 * Constructor por defecto
	 */
	public Unidad() {
		super();
	}


	/**Constructor completamente parametrizado
	 * @param nombreMagnitud Nombre de la magnitud asociada a la unidad
	 * @param nombre Nombre de la unidad
	 * @param simbolo Simbolo de la unidad
	 * @param factorConversion Factor de conversion de esta unidad a la de referencia de la magnitud
	 * @param id Identificativo (obsoleto)
	 */
	public Unidad(String nombreMagnitud,String nombre,String simbolo,double factorConversion,int id){
		super();

		Assert.precondition(nombreMagnitud!=null,Util.getCurrentMethodInvocation(this),"nombreMagnitud es null");
		
		this.nombreMagnitud=nombreMagnitud;
		this.nombre=nombre;
		this.simbolo=simbolo;
		this.factorConversion=factorConversion;
		this.id=id;



		
		Assert.invariant(nombre!=null,Util.getCurrentMethodInvocation(this),"nombre es null");
		// getUnidad matches on name or symbol, ignoring case, in this thread's collection. So a
		// new unit may not reuse an existing name or symbol in any letter case.
		Assert.invariant(getUnidad(nombre)==null,Util.getCurrentMethodInvocation(this),"unidad "+nombre+" ya existente");

		Assert.postcondition(getMagnitud()!=null,Util.getCurrentMethodInvocation(this),"no existe magnitud de nombre "+this.nombreMagnitud);
		
		// The id must also be unique within this thread's collection. With the given-id
		// constructors, a repeated id fails the postcondition even when the name and symbol are
		// new.
		checkAntiguoId(this.id);
		
		// Registration happens last, after every assertion has passed, so a rejected unit never
		// enters the collection.
		addInstancia(this);
		
	}

	/**
	 * Comprueba que no exista otra unidad con el mismo id
	 * @param id
	 */
	@Deprecated
	private void checkAntiguoId(int id){
		IUnidad u=getUnidad(id);
		
		Assert.postcondition(u==null,Util.getCMI(this),"ya existe unidad con id "+id);

	}
	
	/**Contructor completamente parametrizado, con identificativo autogenerado
	 * @param nombreMagnitud Nombre de la magnitud asociada a la unidad
	 * @param nombre Nombre de la unidad
	 * @param simbolo Simbolo de la unidad
	 * @param factorConversion Factor de conversion de esta unidad a la de referencia de la magnitud
	 */	
	public Unidad(String nombreMagnitud,String nombre,String simbolo,double factorConversion){
		this(nombreMagnitud,nombre,simbolo,factorConversion,IntegerKeyGen.next());
	}

	/**Contructor completamente parametrizado, con identificativo dado, usando como referencia la magnitud
	 * @param magnitud Magnitud a la que está asociada la unidad
	 * @param nombre Nombre de la unidad
	 * @param simbolo Simbolo de la unidad
	 * @param factorConversion Factor de conversion de esta unidad a la de referencia de la magnitud
	 * @param id Identificativo (obsoleto)
	 */		
	public Unidad(IMagnitud magnitud,String nombre,String simbolo,double factorConversion,int id){
		// A null magnitud passes a null name on, so the precondition in the main constructor
		// reports it.
		this(magnitud!=null?magnitud.getNombre():null,nombre,simbolo,factorConversion,id);
	}





	/** Constructor completamente parametrizado a partir de la magnitud, con identificativo autogenerado*/
	public Unidad(IMagnitud magnitud,String nombre,String simbolo,double factorConversion){
		this(magnitud,nombre,simbolo,factorConversion,IntegerKeyGen.next());
	}

	public String getNombreMagnitud() {
		return nombreMagnitud;
	}


	public void setNombreMagnitud(String nombreMagnitud) {
		this.nombreMagnitud = nombreMagnitud;
	}


	@Deprecated
	public int getId(){
		return this.id;
	}

	/**Construye una unidad con símbolo igual al nombre
	 * @param nombreMagnitud
	 * @param nombre
	 * @param factor
	 * @param ID
	 */
	public Unidad(String nombreMagnitud,String nombre,double factor,int ID){
		this(nombreMagnitud,nombre,nombre,factor,ID);
	}

	/**Construye una unidad con símbolo igual al nombre
	 * @param nombreMagnitud
	 * @param nombre
	 * @param factor
	 */
	public Unidad(String nombreMagnitud,String nombre,double factor){
		this(nombreMagnitud,nombre,nombre,factor,IntegerKeyGen.next());
	}
	
	


	

	/** Busca la unidad por nombre o símbolo
	 * @param nombre
	 * @return
	 */
	public static IUnidad getUnidad(String nombre) {
		return getUnidad(getInstances(),nombre);
	}

	/** Busca la unidad por símbolo, sin distinguir mayúsculas
	 * @param nombre símbolo de la unidad (Puede ser el nombre de la unidad si este se usó en el constructor para el símbolo)
	 * @return
	 */ 	
	public static IUnidad getUnidadPorSimbolo(String nombre) {
		String simbolo="";
		// Both sides are lowercased so the symbol match ignores case, but the name is not
		// compared, unlike getUnidad.
		String nombreMin=nombre!=null?nombre.toLowerCase():null;
		for(IUnidad u:getInstances()){
			simbolo=u.getSimbolo()!=null?u.getSimbolo().toLowerCase():null;
			if (Util.equals(simbolo,nombreMin)){
				return u;
			}
		}
		return null;
	}
	
	@Deprecated
	public static IUnidad getUnidad(int id){
		for(IUnidad u:getInstances()){
			if (id==u.getId()){
				return u;
			}
		}
		return null;

	}

	
	/** Busca en el conjunto de magnitudes la de nombre nombreMagnitud
	 * @return magnitud
	 */
	public IMagnitud getMagnitud() {
			return Magnitud.getMagnitud(nombreMagnitud) ;
	}


	public String getNombre() {
		return nombre;
	}


	public String getSimbolo() {
		return simbolo;
	}


	public double getFactorConversion() {
		return factorConversion;
	}


	/** Dos unidades son compatibles si son iguales o si comparten magnitud;
	 * las temperaturas sólo son compatibles consigo mismas
	 */
	public boolean isCompatible(IUnidad unidad){
		boolean igualMagnitud=getMagnitud().equals(unidad.getMagnitud());
		// Units of the same magnitud are compatible unless the argument is a temperature unit. For
		// example, km and m are compatible, but ºC with ºF or with another ºC object is compatible
		// only when equals holds.
		if (!equals(unidad) && (!igualMagnitud || unidad.getNombre().equals(GRADO_CENTIGRADO)
				|| unidad.getNombre().equals(GRADO_FAHRENHEIT))){
			return false;
		}
		return true;
	}



	/**
	 * Two Id values are equal exactly when their nombre values are equal, and two null nombre
	 * values also count as equal.
	 */
	public static class Id implements Serializable{
	     
		private static final long serialVersionUID = 106304778569310748L;
		public String nombre;
		 
	     /**
	      * Constructor por defecto
	      */
	     public Id(){
	     
	     }
	     
	     /**
	      * @param _nombre
	      */
	     public Id(String _nombre){
	    	 nombre = _nombre;
	     }
	     
	     /**
	      *
	      * @see java.lang.Object#equals(Object)
	      */
	     public boolean equals(Object object)
	     {
	    	 if ( this == object ) {
	            return true;
	         }

	         if ( ! ( object instanceof Id ) ) {
	            return false;
	         }

	         final Id that = (Id) object;
	         if ( nombre!=null ) {
	            if ( ! nombre.equals( that.nombre ) ) return false;
	         }
	         else if ( that.nombre!=null ) return false;
	     
	         return true;
	     }
	     
	     /**
	      *
	      * @see java.lang.Object#hashCode()
	      */
	     public int hashCode()
	     {
	         int result = 0;
	         result = 29 * result + (nombre == null ? 0 : nombre.hashCode());
	         return result;
	     }
	     
	     /**
	      *
	      * @see java.lang.Object#toString()
	      */
	     public String toString()
	     {
	         StringBuffer sb = new StringBuffer();
	         sb.append( nombre );
	         return sb.toString();
	     }
	}
	 
	/** Objeto modelo del tipo de identificativo de esta clase. Sólo se instancia una vez*/
	private static Id modelId;
	
	/**Reutiliza el Id modelo de esta clase asignándole el nombre pasado
	 * @param nombre
	 * @return
	 */
	public static Id newId(String nombre){
		
			// Every call returns the same shared Id object and overwrites its nombre. An Id from
			// an earlier call changes when newId is called again, so callers must copy the value
			// before calling again.
			modelId.nombre=nombre;
		
		return modelId;
	}	
	
	
	private static Collection<IUnidad> getInstances(){
		if (!isUnidadesCreadas()){
			creaUnidadesBasicas();
		}
		return INSTANCIAS.get();
	}
	
	/**Devuelve siempre la colección de unidades local al hilo, sin crear las unidades por defecto, aunque no existan
	 * @return la colección de unidades local al hilo
	 */
	private static Collection<IUnidad> getLocalInstances(){
		return INSTANCIAS.get();
	}
	
	
	private Collection<IUnidad> getInstancias() {
		return getInstances();
	}

	
	public static Collection<IUnidad> getUnidades(){
		// Callers get a read-only view of this thread's live collection. Later additions in the
		// same thread show through it.
		return Collections.unmodifiableCollection(getInstances());
	}

	private void addInstancia(IUnidad md){
		// contains relies on equals, which compares nombre, nombreMagnitud and simbolo. Two units
		// differing only in factor or id count as the same unit here.
		if (!getInstancias().contains(this)){
			getInstancias().add(this);
		}
	}
	
	public String toString(){
		return nombre+" " +simbolo;
	}

	
	/** Borra las unidades de la colección sin crear después las unidades básicas
	 */
	public static void clearUnidades(){
		getInstances().clear();
	}
	

		

	
	
	/**Comprueba si la unidad pasada es compatible con esta directamente o, si no lo es,
	 * mediante alguna fórmula de conversión que use las magnitudes de esta unidad y de los medibles pasados
	 * @param unidad unidad con la que comparar
	 * @param medibles medibles cuyas magnitudes se usan en las fórmulas
	 * @return true o false según posible conversión
	 */
	public boolean isCompatible(IUnidad unidad,Medible ...medibles){
			
		if (isCompatible(unidad)){ //1er nivel de compatibilidad
			return true;
		}
		
		//Si no se puede hacer directamente, se intenta con fórmulas
	    if (FormulaConversion.get(unidad.getMagnitud(),getMagnitudesFormulas(medibles))!=null){//2o nivel de compatibilidad
			return true;
		}
	
		
		return false;
		
	}

	private IMagnitud[] getMagnitudesFormulas(Medible[] medibles) {
		
		//Extraemos la magnitud de cada medible
		ArrayList<IMagnitud> arrayMagnitudes=new ArrayList<IMagnitud>();
		arrayMagnitudes.add(this.getMagnitud());
		
		if (medibles!=null)
			for(Medible m:medibles){
				if (m!=null) arrayMagnitudes.add(m.getMagnitud());
			
		}
			
		return arrayMagnitudes.toArray(new IMagnitud[0]);
	}

	/**Añade a la colección del hilo las unidades pasadas que no estén ya en ella
	 * @param unidades
	 */
	public static void addUnidades(Collection<IUnidad> unidades){
		if (unidades!=null && !unidades.isEmpty()){
			for(IUnidad u:unidades){
				// A unit already present by equals is not added a second time. The local
				// collection is used so the predefined units are not created as a side effect.
				if (!getLocalInstances().contains(u)){
					getLocalInstances().add(u);
				}
			}
		}
		
		
		
	}
	
	


	/** @return la unidad de referencia de la magnitud de la unidad dada
	*/
	public IUnidad getUnidadReferencia(){
	return getMagnitud().getUnidadReferencia();
	}
	
	    /**
	     * The hash uses the same three fields as equals, so equal units hash alike. The factor and
	     * id are left out of both.
	     */
	    public int hashCode() {
	        final int prime = 31;
	        int result = 1;
	        result = prime * result + ((nombre == null) ? 0 : nombre.hashCode());
	        result = prime * result + ((nombreMagnitud == null) ? 0 : nombreMagnitud.hashCode());
	        result = prime * result + ((simbolo == null) ? 0 : simbolo.hashCode());
	        return result;
	    }

	    public boolean equals(Object obj) {
	        if (this == obj)
	            return true;
	        if (!(obj instanceof Unidad))
	            return false;
	        Unidad other = (Unidad) obj;
	        if (nombre == null) {
	            if (other.nombre != null)
	                return false;
	        } else if (!nombre.equals(other.nombre))
	            return false;
	        if (nombreMagnitud == null) {
	            if (other.nombreMagnitud != null)
	                return false;
	        } else if (!nombreMagnitud.equals(other.nombreMagnitud))
	            return false;
	        if (simbolo == null) {
	            if (other.simbolo != null)
	                return false;
	        } else if (!simbolo.equals(other.simbolo))
	            return false;
	        return true;
	    }

	
}
